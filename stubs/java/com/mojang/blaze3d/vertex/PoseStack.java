/* Stand-in for Blaze3D's PoseStack (not the real one): a stack of 2D translate and scale poses. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** scaleX, scaleY, translateX, translateY */
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {1.0F, 1.0F, 0.0F, 0.0F});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * z is ignored here; the real PoseStack also translates depth.
     */
    public void translate(float x, float y, float z) {
        float[] p = poses.peek();
        p[2] += p[0] * x;
        p[3] += p[1] * y;
    }

    public void scale(float x, float y, float z) {
        float[] p = poses.peek();
        p[0] *= x;
        p[1] *= y;
    }

    public float x(float x) {
        return poses.peek()[2] + poses.peek()[0] * x;
    }

    public float y(float y) {
        return poses.peek()[3] + poses.peek()[1] * y;
    }
}
