package model;

/**
 * One VPN server. countryCode names its flag drawable, flag_<countryCode>.
 */
public class ServerItem {
    public String id;
    public String country;
    public String countryCode;
}
