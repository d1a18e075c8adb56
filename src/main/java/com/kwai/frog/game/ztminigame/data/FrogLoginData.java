/*
 * Plain holder for a user id, a service token and a token. All three are set by the constructor
 * and exposed as public mutable fields.
 */
package com.kwai.frog.game.ztminigame.data;

public class FrogLoginData {

    public String userId;

    public String serviceToken;

    public String token;

    public FrogLoginData(String userId, String serviceToken, String token) {
        this.userId = userId;
        this.serviceToken = serviceToken;
        this.token = token;
    }
}
