package com.velbeno.gifshow.model.response;

/**
 * Answer of KwaiConsumeApiService.getPokeRecordList; its callers read no member of it.
 */
public class PokeRecordResponse {
}
