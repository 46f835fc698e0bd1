// Stand-in for Forge's AddReloadListenerEvent: posted at every data load.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.server.packs.resources.*;
import net.minecraftforge.eventbus.api.*;

public class AddReloadListenerEvent extends Event {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public void addListener(PreparableReloadListener listener) { listeners.add(listener); }

    /**
     * Returns the live list that listeners were added to, while Forge returns an immutable copy.
     */
    public List<PreparableReloadListener> getListeners() { return listeners; }
}
