/*
 * A service stub that holds the measurement engine it works with.
 */
package measurementcore;

public class MeasurementServiceStub {
    public MeasurementEngine engine;
}
