/*
 * Draws crate items with the same textured unit cube used for placed crates. The render method
 * reads a crate id from the stack's tag and resolves it through CrateManager to a texture by the
 * same steps as the block entity renderer. It then passes the texture to renderCube, which emits
 * six faces through vertex. Stacks with no tag or no stored crate id are treated as crate id
 * "common".
 */
package net.symevia.crates.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import net.symevia.crates.MiguelCrates;
import net.symevia.crates.data.CrateDefinition;
import net.symevia.crates.data.CrateManager;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class CrateItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Both arguments go only to the superclass; this class keeps no fields of its own.
     */
    public CrateItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);
    }

    /**
     * displayContext is ignored, so the cube is drawn the same way in every display context, with
     * any placement left to the pose stack passed in.
     */
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {

        // Fallback id used when the stack carries none.
        String id = "common";
        CompoundTag tag = stack.m_41783_();
        // A CrateId at the top of the stack's tag takes precedence. The nested BlockEntityTag
        // compound is checked only when that key is missing, and if it lacks CrateId too, or the
        // stack has no tag at all, the id stays "common".
        if (tag != null && tag.m_128441_("CrateId")) {
            id = tag.m_128461_("CrateId");
        } else if (tag != null && tag.m_128441_("BlockEntityTag")) {
            CompoundTag beTag = tag.m_128469_("BlockEntityTag");
            if (beTag.m_128441_("CrateId")) {
                id = beTag.m_128461_("CrateId");
            }
        }

        // Default kept when neither the id nor its definition supplies a texture.
        ResourceLocation texture = new ResourceLocation(MiguelCrates.MOD_ID,
                "textures/block/common_crate.png");

        // If the id, including the "common" fallback, has no definition in CrateManager, or its
        // definition has no texture, the default above is used.
        if (id != null) {
            Optional<CrateDefinition> def = CrateManager.getCrate(id);
            if (def.isPresent() && def.get().getTexture() != null) {
                String tex = def.get().getTexture();
                // Without a colon the texture goes into this mod's namespace, e.g.
                // "block/gold_crate" gives miguelcrates:block/gold_crate; with a colon, e.g.
                // "minecraft:block/chest", the part before it is the namespace.
                if (!tex.contains(":")) {
                    texture = new ResourceLocation(MiguelCrates.MOD_ID, tex);
                } else {
                    texture = new ResourceLocation(tex);
                }
            }
        }

        String path = texture.m_135815_();
        // Short paths are expanded to a texture file: minecraft:block/chest becomes
        // minecraft:textures/block/chest.png. A path already starting with "textures/", like the
        // default, is kept as written and must already end in .png.
        if (!path.startsWith("textures/")) {
            texture = new ResourceLocation(texture.m_135827_(), "textures/" + texture.m_135815_() + ".png");
        }

        // The render type is built from the resolved texture, so every vertex below is drawn with
        // that image.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110452_(texture));
        renderCube(poseStack, vertexConsumer, packedLight, packedOverlay);
    }

    /**
     * Emits 24 vertices, six faces of four corners each. Each face spans the whole texture, with u
     * and v at 0 or 1, and carries the outward normal of its own side.
     */
    private void renderCube(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay) {
        // Corners are in 0..1 units and transformed by the pose's current matrix, so the item's
        // transforms decide where and how large the cube appears.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // s and l are the low and high coordinate shared by all three axes.
        float s = 0.0f;
        float l = 1.0f;

        // Top face (y=1)
        this.vertex(vertexConsumer, matrix, s, l, s, 0, 0, packedLight, packedOverlay, 0, 1, 0);
        this.vertex(vertexConsumer, matrix, s, l, l, 0, 1, packedLight, packedOverlay, 0, 1, 0);
        this.vertex(vertexConsumer, matrix, l, l, l, 1, 1, packedLight, packedOverlay, 0, 1, 0);
        this.vertex(vertexConsumer, matrix, l, l, s, 1, 0, packedLight, packedOverlay, 0, 1, 0);

        // Bottom face (y=0)
        this.vertex(vertexConsumer, matrix, s, s, l, 0, 1, packedLight, packedOverlay, 0, -1, 0);
        this.vertex(vertexConsumer, matrix, s, s, s, 0, 0, packedLight, packedOverlay, 0, -1, 0);
        this.vertex(vertexConsumer, matrix, l, s, s, 1, 0, packedLight, packedOverlay, 0, -1, 0);
        this.vertex(vertexConsumer, matrix, l, s, l, 1, 1, packedLight, packedOverlay, 0, -1, 0);

        // Front face (z=0)
        this.vertex(vertexConsumer, matrix, l, l, s, 0, 0, packedLight, packedOverlay, 0, 0, -1);
        this.vertex(vertexConsumer, matrix, l, s, s, 0, 1, packedLight, packedOverlay, 0, 0, -1);
        this.vertex(vertexConsumer, matrix, s, s, s, 1, 1, packedLight, packedOverlay, 0, 0, -1);
        this.vertex(vertexConsumer, matrix, s, l, s, 1, 0, packedLight, packedOverlay, 0, 0, -1);

        // Back face (z=1)
        this.vertex(vertexConsumer, matrix, s, l, l, 0, 0, packedLight, packedOverlay, 0, 0, 1);
        this.vertex(vertexConsumer, matrix, s, s, l, 0, 1, packedLight, packedOverlay, 0, 0, 1);
        this.vertex(vertexConsumer, matrix, l, s, l, 1, 1, packedLight, packedOverlay, 0, 0, 1);
        this.vertex(vertexConsumer, matrix, l, l, l, 1, 0, packedLight, packedOverlay, 0, 0, 1);

        // Left face (x=0)
        this.vertex(vertexConsumer, matrix, s, l, s, 0, 0, packedLight, packedOverlay, -1, 0, 0);
        this.vertex(vertexConsumer, matrix, s, s, s, 0, 1, packedLight, packedOverlay, -1, 0, 0);
        this.vertex(vertexConsumer, matrix, s, s, l, 1, 1, packedLight, packedOverlay, -1, 0, 0);
        this.vertex(vertexConsumer, matrix, s, l, l, 1, 0, packedLight, packedOverlay, -1, 0, 0);

        // Right face (x=1)
        this.vertex(vertexConsumer, matrix, l, l, l, 0, 0, packedLight, packedOverlay, 1, 0, 0);
        this.vertex(vertexConsumer, matrix, l, s, l, 0, 1, packedLight, packedOverlay, 1, 0, 0);
        this.vertex(vertexConsumer, matrix, l, s, s, 1, 1, packedLight, packedOverlay, 1, 0, 0);
        this.vertex(vertexConsumer, matrix, l, l, s, 1, 0, packedLight, packedOverlay, 1, 0, 0);
    }

    /**
     * Writes one vertex as position, colour, texture coordinate, overlay, light and normal, then
     * ends it; full white colour at 255 keeps the texture's own colours.
     */
    private void vertex(VertexConsumer vertexConsumer, Matrix4f matrix, float x, float y, float z, float u, float v, int packedLight, int packedOverlay, float normalX, float normalY, float normalZ) {
        vertexConsumer.m_252986_(matrix, x, y, z)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_5601_(normalX, normalY, normalZ)
                .m_5752_();
    }
}
