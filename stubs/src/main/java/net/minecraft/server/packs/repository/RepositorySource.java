// Stand-in for Minecraft's RepositorySource: offers packs to the pack repository.
package net.minecraft.server.packs.repository;

import java.util.function.*;

public interface RepositorySource {
    void m_7686_(Consumer<Pack> consumer);
}
