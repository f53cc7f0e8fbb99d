package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;

import java.util.ResourceBundle;

public class OperationHelper {

    /**
     * Builds the operation id header used to tag operations with the given query name.
     * @param queryName query name that needs to be tagged
     * @return the string header for operation filtering
     */
    public static String buildOperationIdHeader(String queryName) {
        // The leading ";" lets the result be appended to an existing header string. Example: "Q1"
        // gives ";custom_header=OperationID:Q1;".
        return String.format(";custom_header=%s:%s;", "OperationID", queryName);
    }

    static String formatMessage(ResourceBundle bundle, OfflineODataOperationStep step, int currentStep, int stepsCompleted, Object[] parameters){
        // parameters must not be null. Example: currentStep 3, stepsCompleted 10 and ["Customers"]
        // give [3, 10, "Customers"], so {0} and {1} are the step counts and {2} is the first
        // parameter.
        Object[] extendedParameters = new Object[parameters.length + 2];
        extendedParameters[0] = currentStep;
        extendedParameters[1] = stepsCompleted;
        System.arraycopy(parameters, 0, extendedParameters, 2, parameters.length);
        return StepMessageMapper.toMessageCode(step).b(bundle, false, extendedParameters);
    }

    /**
     * Linear search where the first match wins. Returns null for an unknown number.
     */
    static OfflineODataOperationStep toOperationStep(int i) {
        for(OfflineODataOperationStep step : OfflineODataOperationStep.values()){
            if(step.b() == i)return step;
        }
        return null;
    }
}
