package app.response;

import java.io.Serializable;

/**
 * The "entrance" block of a user list page; UsersResponse keeps it and no caller reads a member.
 */
public class UserListPageEntrance implements Serializable {
    private static final long serialVersionUID = 1L;
}
