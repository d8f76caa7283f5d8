// A stand-in for the Gemius SDK's com.gemius.sdk.stream.ProgramData, which no registry serves here:
// the description of a stream program. It is only held, never sent.
package com.gemius.sdk.stream;

public class ProgramData extends ContentData {
    public enum ProgramType { VIDEO }

    private String series;
    private String transmissionChannel;
    private Long transmissionStartTime;
    private Integer transmissionType;
    private ProgramType programType;
    private String typology;

    public void setSeries(String series) {
        this.series = series;
    }

    public void setTransmissionChannel(String transmissionChannel) {
        this.transmissionChannel = transmissionChannel;
    }

    public void setTransmissionStartTime(Long transmissionStartTime) {
        this.transmissionStartTime = transmissionStartTime;
    }

    public void setTransmissionType(Integer transmissionType) {
        this.transmissionType = transmissionType;
    }

    public void setProgramType(ProgramType programType) {
        this.programType = programType;
    }

    public void setTypology(String typology) {
        this.typology = typology;
    }
}
