// Stand-in for Forge 47: fired on each mod bus: the time for deferred entries to enter their registries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
