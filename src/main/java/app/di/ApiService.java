/*
 * Joins the local, network and API interfaces into one type, so a single class can implement all
 * three.
 */
package app.di;

import app.network.DigipartsApi;
import remote.NetworkSource;
import storage.LocalSource;

public interface ApiService extends LocalSource, NetworkSource, DigipartsApi {
}
