// Stand-in for Minecraft's EntityModelSet: no models are baked here.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
