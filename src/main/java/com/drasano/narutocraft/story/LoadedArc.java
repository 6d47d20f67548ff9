package com.drasano.narutocraft.story;

/** An arc being loaded, with its declared play order. */
record LoadedArc(int order, Storyline.Arc arc) {}
