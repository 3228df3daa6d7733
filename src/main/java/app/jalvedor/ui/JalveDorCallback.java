package app.jalvedor.ui;

/**
 * Fragment component hook that injects a bet slip page's dependencies once the page is attached;
 * GeneratedHiltFragment calls it from inject().
 */
public interface JalveDorCallback {

    void onJalveDorReady(JalveDorFragment2 fragment);
}
