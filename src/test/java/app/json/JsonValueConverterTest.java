package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;
import app.odata2.ServiceMetadata;
import com.sap.cloud.mobile.odata.e6_2;
import com.sap.cloud.mobile.odata.j5_2;
import com.sap.cloud.mobile.odata.json.JsonException;
import com.sap.cloud.mobile.odata.q3_2;
import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.v7_2;
import org.junit.Test;

/** OData JSON values of a version 2 service read into values and written back. */
public class JsonValueConverterTest {

    private static j5_2 context() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setStrict(false);
        builder.setOptions(134361345);
        CsdlContext csdl = builder.parse(ServiceMetadata.metadataTemplate, "ZDBM_BP_DETAIL_SRV");
        return new j5_2(csdl).U(200);
    }

    @Test
    public void valuesAndEntitiesReadAndWriteBack() {
        j5_2 ctx = context();
        e6_2 decimal = JsonValueConverter.parseValue(JsonString.of("12.50"), q3_2.g, ctx);
        assertEquals("\"12.50\"", JsonValueConverter.writeValue(decimal, ctx).toString());
        e6_2 text = JsonValueConverter.parseValue(JsonString.of("A\"b"), q3_2.I, ctx);
        assertEquals("\"A\\\"b\"", JsonValueConverter.writeValue(text, ctx).toString());
        e6_2 date = JsonValueConverter.parseValue(JsonString.of("/Date(1700000000000)/"), q3_2.s, ctx);
        assertEquals("\"\\/Date(1700000000000)\\/\"", JsonValueConverter.writeValue(date, ctx).toString());

        s7_2 type = ctx.n().getEntityType("ZDBM_BP_DETAIL_SRV.Zcustdatasearch");
        v7_2 entity = JsonValueConverter.readEntity(JsonValue.parse("{\"ICity\":\"Pune\",\"ICustname\":\"Ravi\"}"), type, ctx);
        assertEquals("{\"ICity\":\"Pune\",\"ICustname\":\"Ravi\"}", JsonValueConverter.writeEntityObject(entity, ctx).toString());
    }

    @Test
    public void badValuesAndUnknownPropertiesAreRejected() {
        j5_2 ctx = context();
        try {
            JsonValueConverter.parseValue(JsonString.of("12x"), q3_2.g, ctx);
            fail();
        } catch (JsonException e) {
            assertEquals("Cannot parse value '\"12x\"' as type 'Edm.Decimal'.", e.getMessage());
        }
        s7_2 type = ctx.n().getEntityType("ZDBM_BP_DETAIL_SRV.Zcustdatasearch");
        try {
            type.T("NoSuchProperty");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Undefined property 'NoSuchProperty' in type 'ZDBM_BP_DETAIL_SRV.Zcustdatasearch'.", e.getMessage());
        }
    }
}
