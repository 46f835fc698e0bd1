// Stand-in for Minecraft's CreativeModeTab with Forge's builder().
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) { this.builder = builder; }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return builder.title; }

    /**
     * Calls the supplier each time; Minecraft caches the icon.
     */
    public ItemStack m_40787_() { return builder.icon.get(); }

    public List<ItemStack> displayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Reruns the generator each call with empty parameters.
        builder.generator.m_257865_(new ItemDisplayParameters(), items::add);
        return items;
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void m_246342_(ItemStack stack);
    }

    public static class ItemDisplayParameters {}
}
