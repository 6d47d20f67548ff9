// Stand-in for net.minecraft.world.level.saveddata.SavedData (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.IOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

/** Data saved with a level under a name; written to data/NAME.dat when dirty. */
public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag); // save(CompoundTag)

    public void m_77762_() { m_77760_(true); } // setDirty()
    public void m_77760_(boolean dirty) { this.dirty = dirty; } // setDirty(boolean)

    public void m_77757_(File file) { // save(File)
        if (!dirty) return;
        CompoundTag root = new CompoundTag();
        root.m_128365_("data", m_7176_(new CompoundTag()));
        root.m_128405_("DataVersion", 3465);
        try {
            file.getParentFile().mkdirs();
            NbtIo.m_128944_(root, file);
        } catch (IOException e) {
            System.err.println("Could not save data " + this + ": " + e);
        }
        m_77760_(false);
    }
}
