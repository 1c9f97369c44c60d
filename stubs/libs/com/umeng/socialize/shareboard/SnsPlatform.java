// Stand-in for Umeng U-Share's shareboard.SnsPlatform: the app uses only the type.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
