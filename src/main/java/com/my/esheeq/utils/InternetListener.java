package com.my.esheeq.utils;

// Receives connectivity changes from InternetManager.
public interface InternetListener {
    void onInternetStatus(boolean isConnected);
}
