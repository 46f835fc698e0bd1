/*
 * Draws a placed crate as a plain unit cube textured from its crate definition. The render method
 * looks up the block entity's crate id in CrateManager and turns the definition's texture string
 * into a ResourceLocation. It falls back to the mod's common crate texture when there is no id, no
 * definition or no texture, then hands the result to renderCube, which emits six four-corner faces
 * through vertex.
 */
package net.symevia.crates.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import net.symevia.crates.MiguelCrates;
import net.symevia.crates.block.CrateBlockEntity;
import net.symevia.crates.data.CrateDefinition;
import net.symevia.crates.data.CrateManager;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class CrateBlockEntityRenderer implements BlockEntityRenderer<CrateBlockEntity> {

    /**
     * The context is not kept; the renderer holds no state, so one instance can serve every crate.
     */
    public CrateBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * The texture location is rebuilt on every call, so a crate shows a changed definition as soon
     * as CrateManager returns it; partialTicks is not used.
     */
    @Override
    public void m_6922_(CrateBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        String id = blockEntity.getCrateId();
        // Default kept when the id is null, the crate is unknown or its definition has no texture.
        ResourceLocation texture = new ResourceLocation(MiguelCrates.MOD_ID, "textures/block/common_crate.png");

        if (id != null) {
            Optional<CrateDefinition> def = CrateManager.getCrate(id);
            if (def.isPresent() && def.get().getTexture() != null) {
                String tex = def.get().getTexture();
                // A texture string without a colon is placed in this mod's namespace, e.g.
                // "block/gold_crate" gives miguelcrates:block/gold_crate; with a colon, the part
                // before it picks the namespace, e.g. "minecraft:block/chest".
                if (!tex.contains(":")) {
                    texture = new ResourceLocation(MiguelCrates.MOD_ID, tex);
                } else {
                    texture = new ResourceLocation(tex);
                }
            }
        }

        String path = texture.m_135815_();
        // Short paths are expanded to a full texture file: miguelcrates:block/gold_crate becomes
        // miguelcrates:textures/block/gold_crate.png. A path already starting with "textures/",
        // like the default, is used as written, so it must include its own .png.
        if (!path.startsWith("textures/")) {
            texture = new ResourceLocation(texture.m_135827_(), "textures/" + texture.m_135815_() + ".png");
        }

        // The render type is built from the resolved texture, so all vertices below are drawn with
        // that image.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110452_(texture));
        renderCube(poseStack, vertexConsumer, packedLight, packedOverlay);
    }

    /**
     * Emits 24 vertices, six faces of four corners each. Every face maps the whole texture, with u
     * and v at 0 or 1, and carries the outward normal of its side.
     */
    private void renderCube(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay) {
        // Corners are given in 0..1 block units and transformed by the pose's current matrix, so
        // the cube fills the one block the pose stack is positioned at.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // s and l are the cube's low and high coordinate on every axis.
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

    private void vertex(VertexConsumer vertexConsumer, Matrix4f matrix, float x, float y, float z, float u, float v, int packedLight, int packedOverlay, float normalX, float normalY, float normalZ) {
        // Writes one vertex as position, colour, texture coordinate, overlay, light and normal,
        // then ends it; colour 255 on all four channels leaves the texture's own colours
        // unchanged.
        vertexConsumer.m_252986_(matrix, x, y, z)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_5601_(normalX, normalY, normalZ)
                .m_5752_();
    }
}
