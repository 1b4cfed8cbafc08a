/*
 * Function that turns a StepsPerDate into the text "formatted date:step count" using the
 * DateTimeFormatter given at construction.
 */
package app.healthcare;

import java.time.format.DateTimeFormatter;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HealthCareBlockMapper;
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate;
import sa.k_2;

public final class StepsPerDateFormatter implements k_2 {
    public StepsPerDateFormatter(DateTimeFormatter dateTimeFormatter, int i) {
        this.mode = i;
        this.formatter = dateTimeFormatter;
    }

    @Override
    public final Object invoke(Object obj) {
        DateTimeFormatter dateTimeFormatter = this.formatter;
        int i = this.mode;
        // Any other argument type makes this cast throw ClassCastException.
        StepsPerDate stepsPerDate = (StepsPerDate) obj;
        // Both branches build the same string, and the default branch also reads the mapper
        // companion. A date the formatter renders as D with 8000 steps gives D:8000.
        switch (i) {
            case 0:
                return stepsPerDate.getLocalDate().format(dateTimeFormatter) + ":" + stepsPerDate.getSteps();
            default:
                HealthCareBlockMapper.Companion companion = HealthCareBlockMapper.Companion;
                return stepsPerDate.getLocalDate().format(dateTimeFormatter) + ":" + stepsPerDate.getSteps();
        }
    }

    public final int mode;
    public final DateTimeFormatter formatter;
}
