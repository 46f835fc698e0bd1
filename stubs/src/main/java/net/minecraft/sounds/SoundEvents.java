// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent f_11871_ = SoundEvent.m_262824_(new ResourceLocation("entity.experience_orb.pickup"));
    public static final SoundEvent f_11928_ = SoundEvent.m_262824_(new ResourceLocation("entity.lightning_bolt.thunder"));
}
