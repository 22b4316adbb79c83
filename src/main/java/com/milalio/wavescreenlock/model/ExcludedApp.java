package com.milalio.wavescreenlock.model;

/**
 * One app the user excluded; while its process is on top, wave gestures are ignored. The package
 * name is matched as a substring of the running process or package name.
 */
public class ExcludedApp {
    private long id;
    private String packageName;
    private String label;

    public ExcludedApp(long id, String packageName, String label) {
        this.id = id;
        this.packageName = packageName;
        this.label = label;
    }

    // Getters and Setters
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
