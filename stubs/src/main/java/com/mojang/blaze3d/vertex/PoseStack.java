// Stand-in for Blaze3D's PoseStack: one identity pose.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public class PoseStack {
    private final Pose pose = new Pose();

    public Pose m_85850_() { return pose; }

    public static final class Pose {
        private final Matrix4f pose = new Matrix4f();

        public Matrix4f m_252922_() { return pose; }
    }
}
