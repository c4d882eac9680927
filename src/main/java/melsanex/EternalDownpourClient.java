/*
 * Client-side entry point, marked for the client environment only; its initialization hook has an
 * empty body and performs no setup.
 */
package melsanex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EternalDownpourClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
