package entity;

import java.util.List;

import model.ServerItem;

/**
 * The server list, as the API sends it.
 */
public class ServerData {
    public String label;
    public List<ServerItem> servers;
}
