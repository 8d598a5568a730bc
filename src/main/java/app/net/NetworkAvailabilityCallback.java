/*
 * A ConnectivityManager callback that forwards network events to NetworkMonitor.onNetworkChanged
 * for its owner, along with the affected Network. It passes true from onAvailable and false from
 * onLost.
 */
package app.net;

import app.connectivity.NetworkMonitor;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback
{
    public final NetworkMonitor owner;
    
    public NetworkAvailabilityCallback(final NetworkMonitor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onAvailable(final Network network) {
        NetworkMonitor.onNetworkChanged(this.owner, network, true);
    }
    
    @Override
    public final void onLost(final Network network) {
        NetworkMonitor.onNetworkChanged(this.owner, network, false);
    }
}
