package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * Stand-in for the NetEase IM SDK's TeamService: the teams of the in-process store and their
 * message notify setting.
 */
public interface TeamService {

    InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);

    InvocationFuture<List<Team>> queryTeamList();
}
