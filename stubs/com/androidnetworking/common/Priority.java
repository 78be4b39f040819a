/*
 * Stand-in for Fast Android Networking (not served by a registry): the request priority. The
 * stand-in runs each request when its Rx source is subscribed, so the priority is only recorded.
 */
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
