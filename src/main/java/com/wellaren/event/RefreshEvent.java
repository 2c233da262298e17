package com.wellaren.event;

/** Posted when stored modules or feed items change, so the lists reload. */
public final class RefreshEvent {
}
