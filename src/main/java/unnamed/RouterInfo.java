/*
 * Mutable bean filled through its setters. RouterAdapter reads the public fields directly, and any
 * field that was never set stays null.
 */
package unnamed;

/**
 * A router's factory login.
 */
public class RouterInfo {
    public String brand, model, username, password;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
