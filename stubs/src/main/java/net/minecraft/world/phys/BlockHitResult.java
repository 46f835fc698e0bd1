// Stand-in for Minecraft's BlockHitResult: nothing is read from it.
package net.minecraft.world.phys;

public class BlockHitResult {}
