/*
 * Takes sample bytes with a length and a sample-data part number.
 */
package extractor;

import util.ByteArrayData;

public interface SampleOutput {
    void sampleData(ByteArrayData data, int length, int sampleDataPart);
}
