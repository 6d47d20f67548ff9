// Stand-in for net.minecraft.advancements.AdvancementProgress (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();

    public AdvancementProgress(Advancement advancement) { advancement.criteria.forEach(c -> criteria.put(c, false)); }

    /**
     * Every criterion is needed here, unlike the game's requirement groups, where any one
     * criterion of a group is enough.
     */
    public boolean m_8193_() { return !criteria.isEmpty() && !criteria.containsValue(false); } // isDone()
    public boolean m_8196_(String criterion) { return criteria.replace(criterion, false, true); } // grantProgress()
    /** The criteria granted so far (the game's getCompletedCriteria). */
    public Iterable<String> completedCriteria() { return criteria.entrySet().stream().filter(Map.Entry::getValue).map(Map.Entry::getKey).toList(); }
}
