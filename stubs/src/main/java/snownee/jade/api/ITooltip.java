// Stand-in for snownee.jade.api.ITooltip (the library it belongs to): only what the mod calls.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** A tooltip being built; {@link Lines} keeps the lines added. */
public interface ITooltip {
    void add(Component component);

    /** A tooltip that keeps its lines in order. */
    final class Lines implements ITooltip {
        public final List<Component> lines = new ArrayList<>();
        @Override public void add(Component component) { lines.add(component); }
    }
}
