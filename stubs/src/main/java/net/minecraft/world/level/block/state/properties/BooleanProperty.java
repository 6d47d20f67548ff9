// Stand-in for net.minecraft.world.level.block.state.properties.BooleanProperty (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

/**
 * Unlike the game, two properties with the same name and values are unequal here, because equality
 * is identity.
 */
public class BooleanProperty extends Property<Boolean> {
    private static final List<Boolean> VALUES = List.of(true, false);

    protected BooleanProperty(String name) { super(name, Boolean.class); }

    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); } // create(String)

    @Override public Collection<Boolean> m_6908_() { return VALUES; } // getPossibleValues()
    @Override public String m_6940_(Boolean value) { return value.toString(); } // getName(Boolean)
}
