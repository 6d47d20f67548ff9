// Stand-in for net.minecraft.core.Direction (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z), WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    private final int sx, sy, sz;
    private final Axis axis;
    Direction(int sx, int sy, int sz, Axis axis) { this.sx = sx; this.sy = sy; this.sz = sz; this.axis = axis; }

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    public int m_122429_() { return sx; } // getStepX()
    public int m_122430_() { return sy; } // getStepY()
    public int m_122431_() { return sz; } // getStepZ()
    public Axis m_122434_() { return axis; } // getAxis()
    public static Direction m_122364_(double yRot) { return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3); } // fromYRot(double)
    public static Direction m_122407_(int i) { return BY_2D[Math.abs(i % 4)]; } // from2DDataValue(int)
    public Direction m_122424_() { return switch (this) { case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST; }; } // getOpposite()
    public Direction m_122427_() { return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); }; } // getClockWise()
    public static Direction m_122366_(double x, double y, double z) { // getNearest(double,double,double)
        Direction best = NORTH; double max = Double.NEGATIVE_INFINITY;
        // The best dot product starts at negative infinity, so a zero vector gives DOWN, the first
        // constant. Minecraft starts from a small positive value and returns NORTH for a zero
        // vector.
        for (Direction d : values()) { double dot = x * d.sx + y * d.sy + z * d.sz; if (dot > max) { max = dot; best = d; } }
        return best;
    }

    public enum Axis {
        X, Y, Z;
        public boolean m_122479_() { return this != Y; } // isHorizontal()
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
        private final List<Direction> faces;
        Plane(Direction... faces) { this.faces = List.of(faces); }
        @Override public Iterator<Direction> iterator() { return faces.iterator(); }
        public Direction m_235690_(net.minecraft.util.RandomSource random) { return faces.get(random.m_188503_(faces.size())); } // getRandomDirection(RandomSource)
    }
}
