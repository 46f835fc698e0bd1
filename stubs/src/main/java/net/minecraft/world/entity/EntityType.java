// Stand-in for Minecraft's EntityType: registered by id.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
