// Stand-in for Minecraft's TagParser: adventure-nbt reads the SNBT (array tags are not carried over).
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.*;
import java.io.*;
import net.kyori.adventure.nbt.*;

public class TagParser {
    public static CompoundTag m_129359_(String snbt) throws CommandSyntaxException {
        try {
            return (CompoundTag) convert(TagStringIO.get().asCompound(snbt));
        } catch (IOException | IllegalArgumentException e) {
            throw new CommandSyntaxException("Invalid NBT: " + e.getMessage());
        }
    }

    private static Tag convert(BinaryTag tag) {
        if (tag instanceof CompoundBinaryTag compound) {
            CompoundTag result = new CompoundTag();
            compound.keySet().forEach(key -> result.m_128365_(key, convert(compound.get(key))));
            return result;
        }
        if (tag instanceof ListBinaryTag list) {
            ListTag result = new ListTag();
            list.forEach(element -> result.add(convert(element)));
            return result;
        }
        if (tag instanceof StringBinaryTag string) return StringTag.m_129297_(string.value());
        if (tag instanceof NumberBinaryTag number) {
            return new NumericTag(number.type().id(), number.type().id() < 5 ? (Number) number.longValue() : (Number) number.doubleValue());
        }
        // Array tags end here and surface as an Invalid NBT error, though the game's parser reads
        // them.
        throw new IllegalArgumentException("unsupported tag type " + tag.type().id());
    }
}
