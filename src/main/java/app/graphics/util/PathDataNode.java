/*
 * Turns parsed SVG-style path commands into an android.graphics.Path. Each node holds one command
 * letter and a flat parameter array that may repeat that command's argument group several times.
 * toPath walks the nodes in order and carries the current point, the last control point and the
 * subpath start from node to node. It uses the previous command letter to decide whether a smooth
 * curve reflects a control point. Path has no elliptical arc call, so drawArcAsCubics converts
 * each arc into cubic Bézier segments.
 */
package app.graphics.util;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    public char type;
    /**
     * May hold several argument groups back to back; toPath steps through them by the command's
     * group size.
     */
    public final float[] params;

    public PathDataNode(char c, float[] fArr) {
        this.type = c;
        this.params = fArr;
    }

    // Appends an elliptical arc from (f, f2) to (f3, f4) with radii f5/f6 and x-axis rotation f7 (degrees) as cubic segments.
    public static void drawArcAsCubics(Path path, float f, float f2, float f3, float f4, float f5, float f6, float f7, boolean z, boolean z2) {
        // The endpoints are rotated by the negative axis angle and divided by the radii. This maps
        // the ellipse onto a unit circle, where the centre can be found with circle geometry.
        double dRadians = Math.toRadians(f7);
        double dCos = Math.cos(dRadians);
        double dSin = Math.sin(dRadians);
        double d = f;
        double d2 = f2;
        double d3 = f5;
        double d4 = ((d2 * dSin) + (d * dCos)) / d3;
        double d5 = f6;
        double d6 = ((d2 * dCos) + ((-f) * dSin)) / d5;
        double d7 = f4;
        double d8 = ((d7 * dSin) + (f3 * dCos)) / d3;
        double d9 = ((d7 * dCos) + ((-f3) * dSin)) / d5;
        // d10 and d11 form the chord vector, d12 and d13 its midpoint, and d14 the squared chord
        // length, all in unit-circle space.
        double d10 = d4 - d8;
        double d11 = d6 - d9;
        double d12 = (d4 + d8) / 2.0d;
        double d13 = (d6 + d9) / 2.0d;
        double d14 = (d11 * d11) + (d10 * d10);
        // Identical endpoints define no arc, so the method only logs and leaves the path
        // unchanged.
        if (d14 == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // d15 is the squared distance from the chord midpoint to the centre, divided by the
        // squared chord length. A negative value means the chord is longer than the unit circle's
        // diameter of 2.
        double d15 = (1.0d / d14) - 0.25d;
        if (d15 < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + d14);
            // When the radii are too small, both are scaled so the retried chord is just under a
            // diameter. A unit-space chord of 4 scales them by 4 / 1.99999, about 2.00001.
            float fSqrt = (float) (Math.sqrt(d14) / 1.99999d);
            drawArcAsCubics(path, f, f2, f3, f4, f5 * fSqrt, f6 * fSqrt, f7, z, z2);
            return;
        }
        double dSqrt = Math.sqrt(d15);
        // These are the chord turned by 90 degrees and scaled to the midpoint-to-centre distance.
        double d16 = d10 * dSqrt;
        double d17 = dSqrt * d11;
        double d18;
        double d19;
        // z and z2 receive the large-arc and sweep flags from toPath. Equal flags put the centre
        // on one side of the chord, and unequal flags put it on the other.
        if (z == z2) {
            d18 = d12 - d17;
            d19 = d13 + d16;
        } else {
            d18 = d12 + d17;
            d19 = d13 - d16;
        }
        double dAtan2 = Math.atan2(d6 - d19, d4 - d18);
        double d20 = Math.atan2(d9 - d19, d8 - d18) - dAtan2;
        // If the sign of the sweep disagrees with the sweep flag, it is shifted by a full turn;
        // -π/2 with the sweep flag set becomes 3π/2.
        if (z2 != (d20 >= 0.0d)) {
            d20 = d20 > 0.0d ? d20 - 6.283185307179586d : d20 + 6.283185307179586d;
        }
        // The centre is scaled back by the radii and rotated into path coordinates as (d23, d24).
        double d21 = d18 * d3;
        double d22 = d19 * d5;
        double d23 = (d21 * dCos) - (d22 * dSin);
        double d24 = (d22 * dCos) + (d21 * dSin);
        // Each cubic covers at most π/4, so the segment count is ceil(|sweep| / (π/4)); a 3π/2
        // sweep gives 6 segments.
        int iCeil = (int) Math.ceil(Math.abs((d20 * 4.0d) / 3.141592653589793d));
        double dCos2 = Math.cos(dRadians);
        double dSin2 = Math.sin(dRadians);
        double dCos3 = Math.cos(dAtan2);
        double dSin3 = Math.sin(dAtan2);
        double d25 = -d3;
        // d28 and d31 are the ellipse's derivative at the start angle, the tangent that sets the
        // first control point.
        double d26 = d25 * dCos2;
        double d27 = d5 * dSin2;
        double d28 = (d26 * dSin3) - (d27 * dCos3);
        double d29 = d25 * dSin2;
        double d30 = d5 * dCos2;
        double d31 = (dCos3 * d30) + (dSin3 * d29);
        double d32 = d20 / iCeil;
        int i = 0;
        while (i < iCeil) {
            double d33 = dAtan2 + d32;
            double dSin4 = Math.sin(d33);
            double dCos4 = Math.cos(d33);
            // d34 and d35 are this segment's end point on the ellipse, and d36 and d37 are the
            // tangent there.
            double d34 = (((d3 * dCos2) * dCos4) + d23) - (d27 * dSin4);
            double d35 = (d30 * dSin4) + (((d3 * dSin2) * dCos4) + d24);
            double d36 = (d26 * dSin4) - (d27 * dCos4);
            double d37 = (dCos4 * d30) + (dSin4 * d29);
            double d38 = d33 - dAtan2;
            double dTan = Math.tan(d38 / 2.0d);
            double dSin5 = Math.sin(d38);
            // This factor, sin(Δ)·(√(4+3·tan²(Δ/2)) − 1)/3, sets how far the control points sit
            // along the start and end tangents.
            double d39 = ((Math.sqrt(((dTan * 3.0d) * dTan) + 4.0d) - 1.0d) * dSin5) / 3.0d;
            path.rLineTo(0.0f, 0.0f);
            // The first control point lies forward along the start tangent, and the second lies
            // backward from the end along the end tangent.
            path.cubicTo((float) ((d28 * d39) + d), (float) ((d31 * d39) + d2), (float) (d34 - (d39 * d36)), (float) (d35 - (d39 * d37)), (float) d34, (float) d35);
            i++;
            // The segment's end angle, tangent and point become the next segment's start, so the
            // segments join smoothly.
            dAtan2 = d33;
            d31 = d37;
            d28 = d36;
            d = d34;
            d2 = d35;
        }
    }

    public static void toPath(PathDataNode[] pathDataNodeArr, Path path) {
        int i;
        // Holds current x, y, last control x, y and subpath start x, y, carried from one node to
        // the next.
        float[] fArr = new float[6];
        // Starts as 'm', so the first node is never treated as following a curve.
        char c = 'm';
        for (PathDataNode pathDataNode : pathDataNodeArr) {
            char c2 = pathDataNode.type;
            float f = fArr[0];
            float f2 = fArr[1];
            float f3 = fArr[2];
            float f4 = fArr[3];
            float f5 = fArr[4];
            float f6 = fArr[5];
            // i is the group size, the number of params one repetition uses: 7 for arcs, 6 for
            // cubics, 1 for H and V, 4 for Q and S, and 2 for everything else, including M, L, T
            // and Z.
            switch (c2) {
                case 'A':
                case 'a':
                    i = 7;
                    break;
                case 'C':
                case 'c':
                    i = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    i = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    i = 4;
                    break;
                // Closing returns the current point and the control point to the subpath start
                // before any params are read. With an empty params array, the inner loop then
                // draws nothing.
                case 'Z':
                case 'z':
                    path.close();
                    path.moveTo(f5, f6);
                    f = f5;
                    f3 = f;
                    f2 = f6;
                    f4 = f2;
                    // falls through: close commands use the default parameter step
                default:
                    i = 2;
                    break;
            }
            int i2 = 0;
            // Updated after each group, so a group repeated within one node sees this node's own
            // letter as the previous command.
            char c3 = c;
            while (true) {
                float[] fArr2 = pathDataNode.params;
                if (i2 < fArr2.length) {
                    switch (c2) {
                        case 'A':
                            float f7 = fArr2[i2 + 5];
                            float f8 = fArr2[i2 + 6];
                            // After an absolute arc, the control point is reset to the end point,
                            // so a following smooth curve has nothing to reflect.
                            drawArcAsCubics(path, f, f2, f7, f8, fArr2[i2], fArr2[i2 + 1], fArr2[i2 + 2], fArr2[i2 + 3] != 0.0f, fArr2[i2 + 4] != 0.0f);
                            f = fArr2[i2 + 5];
                            f2 = fArr2[i2 + 6];
                            f4 = f2;
                            f3 = f;
                            break;
                        case 'C':
                            path.cubicTo(fArr2[i2], fArr2[i2 + 1], fArr2[i2 + 2], fArr2[i2 + 3], fArr2[i2 + 4], fArr2[i2 + 5]);
                            f = fArr2[i2 + 4];
                            f2 = fArr2[i2 + 5];
                            f3 = fArr2[i2 + 2];
                            f4 = fArr2[i2 + 3];
                            break;
                        case 'H':
                            path.lineTo(fArr2[i2], f2);
                            f = fArr2[i2];
                            break;
                        case 'L':
                            path.lineTo(fArr2[i2], fArr2[i2 + 1]);
                            f = fArr2[i2];
                            f2 = fArr2[i2 + 1];
                            break;
                        case 'M':
                            f = fArr2[i2];
                            f2 = fArr2[i2 + 1];
                            // Only a node's first pair moves the pen and sets the subpath start;
                            // later pairs in the same node draw lines.
                            if (i2 > 0) {
                                path.lineTo(f, f2);
                            } else {
                                path.moveTo(f, f2);
                                f6 = f2;
                                f5 = f;
                            }
                            break;
                        case 'Q':
                            path.quadTo(fArr2[i2], fArr2[i2 + 1], fArr2[i2 + 2], fArr2[i2 + 3]);
                            f = fArr2[i2 + 2];
                            f2 = fArr2[i2 + 3];
                            f3 = fArr2[i2];
                            f4 = fArr2[i2 + 1];
                            break;
                        case 'S':
                            // Reflection only happens after a C, c, S or s. With current point
                            // (10,10) and last control point (8,6), the first control point
                            // becomes (12,14); otherwise it is the current point.
                            if (c3 == 'c' || c3 == 's' || c3 == 'C' || c3 == 'S') {
                                f2 = (f2 * 2.0f) - f4;
                                f = (f * 2.0f) - f3;
                            }
                            path.cubicTo(f, f2, fArr2[i2], fArr2[i2 + 1], fArr2[i2 + 2], fArr2[i2 + 3]);
                            f = fArr2[i2 + 2];
                            f2 = fArr2[i2 + 3];
                            f3 = fArr2[i2];
                            f4 = fArr2[i2 + 1];
                            break;
                        case 'T':
                            // Like S, but for quadratics: the control point is reflected only
                            // after a Q, q, T or t, and otherwise equals the current point.
                            if (c3 != 'q' && c3 != 't' && c3 != 'Q' && c3 != 'T') {
                                f3 = f;
                                f4 = f2;
                            } else {
                                f3 = (f * 2.0f) - f3;
                                f4 = (f2 * 2.0f) - f4;
                            }
                            path.quadTo(f3, f4, fArr2[i2], fArr2[i2 + 1]);
                            f = fArr2[i2];
                            f2 = fArr2[i2 + 1];
                            break;
                        case 'V':
                            path.lineTo(f, fArr2[i2]);
                            f2 = fArr2[i2];
                            break;
                        case 'a':
                            // The relative endpoint is made absolute because drawArcAsCubics works
                            // in absolute coordinates.
                            float f9 = fArr2[i2 + 5] + f;
                            float f10 = fArr2[i2 + 6] + f2;
                            float f11 = fArr2[i2];
                            float f12 = fArr2[i2 + 1];
                            float f13 = fArr2[i2 + 2];
                            boolean z = fArr2[i2 + 3] != 0.0f;
                            boolean z2 = fArr2[i2 + 4] != 0.0f;
                            drawArcAsCubics(path, f, f2, f9, f10, f11, f12, f13, z, z2);
                            f += fArr2[i2 + 5];
                            f2 += fArr2[i2 + 6];
                            f4 = f2;
                            f3 = f;
                            break;
                        case 'c':
                            path.rCubicTo(fArr2[i2], fArr2[i2 + 1], fArr2[i2 + 2], fArr2[i2 + 3], fArr2[i2 + 4], fArr2[i2 + 5]);
                            // The control point is made absolute before the current point moves;
                            // reversing these steps would add the new point instead.
                            f3 = fArr2[i2 + 2] + f;
                            f4 = fArr2[i2 + 3] + f2;
                            f = fArr2[i2 + 4] + f;
                            f2 = fArr2[i2 + 5] + f2;
                            break;
                        case 'h':
                            path.rLineTo(fArr2[i2], 0.0f);
                            f += fArr2[i2];
                            break;
                        case 'l':
                            path.rLineTo(fArr2[i2], fArr2[i2 + 1]);
                            f += fArr2[i2];
                            f2 += fArr2[i2 + 1];
                            break;
                        case 'm':
                            f += fArr2[i2];
                            f2 += fArr2[i2 + 1];
                            if (i2 > 0) {
                                path.rLineTo(fArr2[i2], fArr2[i2 + 1]);
                            } else {
                                path.rMoveTo(fArr2[i2], fArr2[i2 + 1]);
                                f6 = f2;
                                f5 = f;
                            }
                            break;
                        case 'q':
                            path.rQuadTo(fArr2[i2], fArr2[i2 + 1], fArr2[i2 + 2], fArr2[i2 + 3]);
                            f3 = fArr2[i2] + f;
                            f4 = fArr2[i2 + 1] + f2;
                            f += fArr2[i2 + 2];
                            f2 += fArr2[i2 + 3];
                            break;
                        case 's':
                            float f24 = 0.0f;
                            // The reflected control point is passed relative to the current point
                            // as current minus last control, or (0,0) when the previous command
                            // was not a cubic.
                            float f25 = (c3 == 'c' || c3 == 's' || c3 == 'C' || c3 == 'S') ? f2 - f4 : 0.0f;
                            if (c3 == 'c' || c3 == 's' || c3 == 'C' || c3 == 'S') {
                                f24 = f - f3;
                            }
                            path.rCubicTo(f24, f25, fArr2[i2], fArr2[i2 + 1], fArr2[i2 + 2], fArr2[i2 + 3]);
                            f3 = f + fArr2[i2];
                            f4 = f2 + fArr2[i2 + 1];
                            f += fArr2[i2 + 2];
                            f2 += fArr2[i2 + 3];
                            break;
                        case 't':
                            float f30 = 0.0f;
                            float f31 = 0.0f;
                            if (c3 == 'q' || c3 == 't' || c3 == 'Q' || c3 == 'T') {
                                // As with s, the offset is the current point minus the last
                                // control point only after a quadratic; otherwise it is (0,0).
                                f30 = f - f3;
                                f31 = f2 - f4;
                            }
                            path.rQuadTo(f30, f31, fArr2[i2], fArr2[i2 + 1]);
                            f3 = f30 + f;
                            f4 = f31 + f2;
                            f += fArr2[i2];
                            f2 += fArr2[i2 + 1];
                            break;
                        case 'v':
                            path.rLineTo(0.0f, fArr2[i2]);
                            f2 += fArr2[i2];
                            break;
                        default:
                            break;
                    }
                    i2 += i;
                    c3 = c2;
                } else {
                    break;
                }
            }
            // The state is saved so the next node continues from where this one ended.
            fArr[0] = f;
            fArr[1] = f2;
            fArr[2] = f3;
            fArr[3] = f4;
            fArr[4] = f5;
            fArr[5] = f6;
            c = pathDataNode.type;
        }
    }

    /**
     * The params array is copied, so changing the copy's parameters does not touch the source
     * node.
     */
    public PathDataNode(PathDataNode pathDataNode) {
        this.type = pathDataNode.type;
        float[] fArr = pathDataNode.params;
        this.params = java.util.Arrays.copyOf(fArr, fArr.length);
    }
}
