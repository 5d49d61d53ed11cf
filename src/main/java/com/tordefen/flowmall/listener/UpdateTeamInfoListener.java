/*
 * Callbacks reporting a team's new name, photo path and background card name.
 */
package com.tordefen.flowmall.listener;

public interface UpdateTeamInfoListener {
    void onNewTeamName(String newTeamName);

    void onNewTeamPhoto(String photoPath);

    void onNewTeamBgCard(String bgName);
}
