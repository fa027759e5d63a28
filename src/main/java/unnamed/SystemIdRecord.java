package unnamed;

/**
 * One SystemIdInfo row: the system id given to a work spec.
 */
public final class SystemIdRecord {

    public final int systemId;
    public final String workSpecId;

    public SystemIdRecord(int systemId, String workSpecId) {
        this.systemId = systemId;
        this.workSpecId = workSpecId;
    }
}
