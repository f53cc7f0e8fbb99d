/*
 * Maps an integer offline error code and its message to an exception object in two steps. A static
 * table from code to OfflineODataErrorName supplies the name the exception will carry, and a
 * switch on the same code picks which OfflineODataException subclass to build. Calls arrive
 * through the nested a_2, which OfflineExceptionFactory holds as its instance and which forwards
 * each createException call to the mapper stored in OfflineExceptionFactory.errorMapper. The
 * switch builds the invalid-input, client-internal, not-found, communication, precondition-failed,
 * not-supported and server-side subclasses, and the base class for codes it does not list. Table
 * and switch are kept apart, so a code gets a typed result only when both know it.
 */
package com.sap.cloud.mobile.odata.offline;

import app.odata.convert.OfflineExceptionFactory;
import java.util.HashMap;

/**
 * Turns integer offline error codes into typed OfflineODataException subclasses. Loading this
 * class fills the code table and installs both the factory and this mapper with
 * OfflineExceptionFactory. Those hooks are therefore in place only after this class has been
 * initialized. Instances keep no state of their own, so every instance maps codes the same way
 * through the one static table.
 */
@SuppressWarnings("WeakerAccess")
public class OfflineODataErrorMapper
{
    /**
     * Keyed by each constant's b() value. It is written only in the static block below and is only
     * read afterwards. Class initialization finishes before any other thread can use the class, so
     * the unsynchronized HashMap reads in a() see the complete table.
     */
    private static final HashMap<Integer,OfflineODataErrorName> a = new HashMap<>();

    /**
     * Package-private. The static block creates the instance that is handed to setErrorMapper.
     */
    OfflineODataErrorMapper()
    {
    }

    static {
        // Build the map of offline OData error names by code.
        for (OfflineODataErrorName name : OfflineODataErrorName.values()) {
            // If two constants return the same b(), put keeps the one later in values() order. a()
            // then reports that constant's name for the shared code.
            a.put(name.b(), name);
        }

        // Install the delegating exception factory and mapper.
        OfflineExceptionFactory.setInstance(new a_2());
        // The factory installed above reads errorMapper on every call rather than keeping its own
        // reference. Until this line runs, it delegates to whatever mapper was set before, or
        // throws NullPointerException if none was set.
        OfflineExceptionFactory.setErrorMapper(new OfflineODataErrorMapper());
    }

    /**
     * Maps one code and message to an exception in two stages. First the code must be in the
     * table; otherwise the result is a plain OfflineODataException named ExternalException,
     * whatever the switch would say. A code found in the table then picks its subclass by case,
     * and the exception still carries the specific constant from the table. Many codes share one
     * class, so callers that need the exact error must compare the name, not the class. The
     * message is passed through unchanged and is not checked for null here.
     */
    OfflineODataException a(int code, String message)
    {
        // The int is boxed to Integer for the lookup. HashMap compares keys with equals, so values
        // outside the small-integer box cache still match. For example, -10471 boxes to a new
        // Integer on each call and still finds its entry.
        OfflineODataErrorName name = a.get(code);
        if (name == null) {
            // Every code missing from the table ends here with the same ExternalException name.
            // The code itself is not passed to the exception, so it can no longer be read from the
            // result.
            return new OfflineODataException(OfflineODataErrorName.ExternalException, message);
        }

        // Case labels are compile-time constants, so their order has no effect on dispatch, and a
        // repeated label fails to compile. The table lookup above returns first. A case whose code
        // no constant's b() returns is never reached, so a new case also needs a matching enum
        // constant. For example, if the table holds -10466, the result is an
        // OfflineODataCommunicationErrorException that carries that constant and the unchanged
        // message.
        switch (code) {
            // Cases here run downward from -10481. Some values in the run have no case, such as
            // -10445, -10432, -10431, -10372 and -10261. If the table holds one of them, it falls
            // through to the default branch.
            case -10481: {
                // Every return in this switch passes the table's constant as the name, never a
                // constant picked by the case. For example, a(-10481, "m") gives an
                // OfflineODataInvalidInputException that holds whichever constant's b() is -10481,
                // with the message "m".
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10480: {
                // The return type of a() is OfflineODataException, so each subclass built here
                // extends it, and a caller that catches OfflineODataException also catches this
                // invalid-input result.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10479: {
                // Each call builds a fresh exception object and nothing is cached, so two calls
                // with -10479 give two distinct instances.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10478: {
                // Moving this code to another subclass changes only this return. The table entry,
                // and so the name the exception carries, stays the same.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10477: {
                // -10477 closes the five-code invalid-input run at the top of the switch. The next
                // case, -10476, turns to client internal errors.
                return new OfflineODataInvalidInputException(name, message);
            }
            // -10476 through -10474 form a run of client internal errors inside an otherwise mixed
            // stretch.
            case -10476: {
                // The client-internal class is often mixed into invalid-input stretches near here,
                // for example at -10470, -10469 and -10467 just below.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10475: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10474: {
                // Each case body sits in braces and ends in return, so no case falls through into
                // the next even though there is no break.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10473: {
                // -10473 and -10472 go back to invalid input, between the client-internal run
                // above and the not-found code -10471 below.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10472: {
                return new OfflineODataInvalidInputException(name, message);
            }
            // One of several not-found codes. The others are -10411, -10198, -10193, -10130,
            // -10129, -10109, -10107, -10103, -10355, -10304, -10303, -10295 and -10294.
            case -10471: {
                // A catch for OfflineODataNotFoundException sees this code, but a catch for
                // OfflineODataInvalidInputException does not, even though -10472 just above is
                // invalid input.
                return new OfflineODataNotFoundException(name, message);
            }
            case -10470: {
                // -10470 and -10469 are adjacent client-internal codes, separated from -10467 by
                // the invalid-input code -10468.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10469: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10468: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10467: {
                // -10467 is client internal and comes directly before the communication code
                // -10466.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            // Apart from the run from -10347 to -10339, this is one of the few communication-error
            // codes. The others are -10328, -10314, -10292 and -10291.
            case -10466: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10465: {
                // -10465 is the first case in switch order to give
                // OfflineODataPreconditionFailedException. The others are -10426, -10425, -10423,
                // -10415 to -10412, -10410, -10380, -10248, -10214, -10161, -10058, -10056,
                // -10055, -10356, -10338 and -10305.
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10464: {
                // -10464 is the first not-supported case. The others are -10463, -10458, -10454 to
                // -10452, -10450, -10449, -10447, -10444, -10435, -10430 to -10428, -10260,
                // -10246, -10245, -10228, -10215, -10213, -10212, -10186, -10146, -10091, -10371,
                // -10370, -10361, -10360, -10323, -10316, -10280 and -10277 to -10275.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10463: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10462: {
                // -10462 and -10461 are invalid input, between the not-supported pair -10464 and
                // -10463 and the client-internal pair -10460 and -10459.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10461: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10460: {
                // -10460 and -10459 both build the client-internal class, and -10458 right after
                // goes back to not supported.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10459: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10458: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10457: {
                // -10457 is a lone client-internal code between the not-supported -10458 and the
                // invalid-input pair -10456 and -10455.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10456: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10455: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10454: {
                // -10454 through -10452 are one of three three-code not-supported runs, along with
                // -10430 to -10428 and -10277 to -10275.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10453: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10452: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10451: {
                // -10451 splits the not-supported codes, with -10454 to -10452 above it and -10450
                // and -10449 below it.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10450: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10449: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10448: {
                // -10448, -10446 and -10443 through -10441 alternate with not-supported codes, so
                // in this stretch a code's class does not follow from its position.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10447: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10446: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10444: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10443: {
                // -10443 to -10441 are three invalid-input codes that come right after the
                // not-supported -10444.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10442: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10441: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10440: {
                // -10440 and -10436 are single client-internal codes in a stretch that is
                // otherwise invalid input and not supported.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10439: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10438: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10437: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10436: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10435: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10434: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10433: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10430: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10429: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10428: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10427: {
                // -10427 is a single invalid-input code between the not-supported run that ends at
                // -10428 and the precondition pair -10426 and -10425.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10426: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10425: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10424: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10423: {
                // -10423 is a precondition failure between the invalid-input codes -10424 and
                // -10422, so three of the four codes from -10426 to -10423 take the precondition
                // class.
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10422: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10421: {
                // -10421 and -10420 form a client-internal pair, and -10418 below them takes the
                // same class, leaving -10419 as invalid input.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10420: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10419: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10418: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10417: {
                // -10417 and -10416 are invalid input and lead into the precondition run that
                // starts at -10415.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10416: {
                return new OfflineODataInvalidInputException(name, message);
            }
            // -10415 through -10412 are precondition failures. -10411 breaks the run as not found,
            // and -10410 returns to precondition failed.
            case -10415: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10414: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10413: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10412: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10411: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10410: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10409: {
                // -10409 through -10405 are five consecutive invalid-input codes, followed at once
                // by four client-internal codes, -10404 to -10401.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10408: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10407: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10406: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10405: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10404: {
                // -10404 to -10401 all build OfflineODataClientInternalErrorException, so one
                // catch for that class sees all four.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10403: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10402: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10401: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10400: {
                // -10400, -10398 and -10395 are invalid input, placed one at a time between the
                // client-internal codes -10399, -10396 and -10394.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10399: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10398: {
                // -10398 is invalid input and comes directly before the server-side -10397.
                return new OfflineODataInvalidInputException(name, message);
            }
            // One of only five server-side codes. The others are -10197, -10368, -10349 and
            // -10340.
            case -10397: {
                return new OfflineODataServerSideErrorException(name, message);
            }
            case -10396: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10395: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10394: {
                // -10394 is client internal and comes directly before the eleven-code
                // invalid-input run that starts at -10393.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            // -10393 through -10383 are all invalid input with no gaps.
            case -10393: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10392: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10391: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10390: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10389: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10388: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10387: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10386: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10385: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10384: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10383: {
                // -10383 ends the eleven-code run, so any table code from -10393 through -10383
                // gives OfflineODataInvalidInputException.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10382: {
                // -10382 is a client-internal code right after the unbroken invalid-input run.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10381: {
                // -10381 is invalid input, between the client-internal -10382 and the precondition
                // failure -10380.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10380: {
                // In code order, -10380 is the only precondition failure between -10410 and
                // -10356.
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10379: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10378: {
                // -10378 through -10373 are six consecutive invalid-input codes. The run ends at
                // -10373, the last case before the jump to -10260.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10377: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10376: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10375: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10374: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10373: {
                return new OfflineODataInvalidInputException(name, message);
            }
            // The numeric run breaks here. The cases from -10371 down to -10262 sit after case 0
            // further below. Together with this part, they cover every code between -10373 and
            // -10260 except -10372 and -10261.
            case -10260: {
                // -10260 is the first case after the jump. It is not supported, while -10259 next
                // to it is invalid input.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10259: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10257: {
                // -10258 has no case, so a table entry for -10258 reaches default even though
                // -10259 and -10257 on either side are both invalid input.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10256: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10254: {
                // -10254 through -10251 are four consecutive client-internal codes, and -10255
                // above and -10250 below have no case.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10253: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10252: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10251: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10249: {
                // -10249 is invalid input. The -10248 after it is the only precondition failure
                // between -10260 and -10215 in code order.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10248: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10246: {
                // -10246 and -10245 are a not-supported pair, and -10247 before them has no case.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10245: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10244: {
                // -10244 through -10241 are invalid input. -10240 then has no case, and -10239 is
                // client internal.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10243: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10242: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10241: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10239: {
                // -10239 sits between two codes that have no case, -10240 and -10238, so no
                // neighbour shares its label.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10237: {
                // -10237 to -10234 are invalid input, and then -10233 and -10232 switch to client
                // internal.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10236: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10235: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10234: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10233: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10232: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10231: {
                // -10231 through -10229 are invalid input, and the not-supported -10228 ends the
                // run.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10230: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10229: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10228: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10227: {
                // -10227 to -10225 are invalid input, and -10224 is the only client-internal code
                // between -10232 and -10211.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10226: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10225: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10224: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10223: {
                // -10223 through -10216 are eight consecutive invalid-input codes, the longest
                // unbroken run between -10260 and -10200.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10222: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10221: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10220: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10219: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10218: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10217: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10216: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10215: {
                // -10215, -10213 and -10212 are not supported, with the precondition failure
                // -10214 between them.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10214: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10213: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10212: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10211: {
                // -10211 is client internal. -10210 and -10208 through -10204 have no case, so
                // -10209 is the only label between -10211 and -10203.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10209: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10203: {
                // -10203 and -10202 form a client-internal pair after the gap that ends at -10204.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10202: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10201: {
                // -10201 through -10199 are invalid input. The -10198 right after is not found,
                // and -10197 is server side.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10200: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10199: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10198: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10197: {
                return new OfflineODataServerSideErrorException(name, message);
            }
            case -10196: {
                // -10196 is client internal, between the server-side -10197 and the invalid-input
                // pair -10195 and -10194.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10195: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10194: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10193: {
                // -10193 is not found, five codes after the not-found -10198, and the codes in
                // between take other classes.
                return new OfflineODataNotFoundException(name, message);
            }
            case -10192: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10191: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10190: {
                // -10190 is client internal. -10189 and -10187 have no case, which leaves -10188
                // and -10186 as isolated labels.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10188: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10186: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10185: {
                // -10185 through -10181 are invalid input. -10180 has no case, and then -10179
                // starts a longer invalid-input run.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10184: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10183: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10182: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10181: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10179: {
                // -10179 through -10165 are fifteen consecutive codes that all give
                // OfflineODataInvalidInputException, the longest such single-class run in the
                // switch.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10178: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10177: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10176: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10175: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10174: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10173: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10172: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10171: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10170: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10169: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10168: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10167: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10166: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10165: {
                // -10165 closes the fifteen-code run. If the table holds -10170, for example, a()
                // returns OfflineODataInvalidInputException carrying that constant.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10164: {
                // -10164 is client internal, -10163 goes back to invalid input, and -10162 then
                // has no case.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10163: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10161: {
                // In code order, -10161 is the only precondition failure between -10214 and
                // -10058.
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10160: {
                // -10160 and -10159 are client internal and come before seven invalid-input codes,
                // -10158 to -10152.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10159: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10158: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10157: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10156: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10155: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10154: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10153: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10152: {
                // -10152 ends that seven-code invalid-input run, and -10151 starts three
                // consecutive client-internal codes that run to -10149.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10151: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10150: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10149: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10148: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10147: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10146: {
                // -10146 is a single not-supported code between the invalid-input codes -10147 and
                // -10145.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10145: {
                // -10145 to -10141 are invalid input. -10140 then has no case, and -10139 starts
                // another invalid-input run.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10144: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10143: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10142: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10141: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10139: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10138: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10137: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10136: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10135: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10134: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10133: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10132: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10131: {
                // -10131 ends the nine-code invalid-input run that began at -10139.
                return new OfflineODataInvalidInputException(name, message);
            }
            // -10130 and -10129 are consecutive not-found codes.
            case -10130: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10129: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10128: {
                // -10128 is invalid input, -10127 after it is client internal, and -10126 has no
                // case.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10127: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10125: {
                // -10125 and -10124 are invalid input, and -10123 through -10121 have no case, so
                // the next label is -10120.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10124: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10120: {
                // -10120 and -10119 are invalid input, and -10118 through -10112 have no case, so
                // table entries for them reach default.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10119: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10111: {
                // -10111 and -10110 are client internal and come before the not-found codes -10109
                // and -10107.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10110: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10109: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10107: {
                // -10108 has no case, so the not-found codes -10109 and -10107 are not adjacent
                // labels.
                return new OfflineODataNotFoundException(name, message);
            }
            case -10106: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10105: {
                // -10105 and -10104 are client internal, between the invalid-input -10106 and the
                // not-found -10103.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10104: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10103: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10101: {
                // -10101 is client internal, and -10102 above it has no case.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10100: {
                // -10100 through -10093 are eight consecutive invalid-input codes.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10099: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10098: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10097: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10096: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10095: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10094: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10093: {
                // -10093 closes those eight codes. It is followed by the client-internal -10092
                // and the not-supported -10091.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10092: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10091: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10090: {
                // -10090 through -10082 are nine consecutive invalid-input codes.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10089: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10088: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10087: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10086: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10085: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10084: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10083: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10082: {
                // -10082 ends that nine-code run, and -10081 after it is client internal.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10081: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10078: {
                // -10080 and -10079 have no case, and -10078 through -10069 are then ten
                // consecutive invalid-input codes.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10077: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10076: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10075: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10074: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10073: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10072: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10071: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10070: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10069: {
                // -10069 ends the ten-code run, and -10068 right after has no case.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10067: {
                // -10067 is client internal, and -10066 and -10065 have no case.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10064: {
                // -10064, -10062 and -10061 are client internal, around the single invalid-input
                // code -10063.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10063: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10062: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10061: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10058: {
                // -10058, -10056 and -10055 are precondition failures, and -10057 between them has
                // no case.
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10056: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10055: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10054: {
                // -10054 is client internal. -10053 and -10052 have no case, and -10051 through
                // -10048 are then invalid input.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10051: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10050: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10049: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10048: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10047: {
                // -10047 is client internal, and -10046 through -10040 have no case, so the next
                // label is -10039.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            // -10039 through -10026 are all invalid input. -10028 has no case.
            case -10039: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10038: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10037: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10036: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10035: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10034: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10033: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10032: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10031: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10030: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10029: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10027: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10026: {
                // -10026 ends the invalid-input run. -10025 has no case, and -10024 starts the
                // client-internal codes.
                return new OfflineODataInvalidInputException(name, message);
            }
            // Every case from -10024 up to -10000 maps to a client internal error, although
            // several codes in that span have no case.
            case -10024: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10023: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10022: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10021: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10016: {
                // Between -10021 and -10000, only -10016, -10010, -10006, -10005, -10002 and
                // -10001 have cases. -10020 to -10017 and the other codes in that span reach
                // default if the table holds them.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10010: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10006: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10005: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10002: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10001: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10000: {
                // -10000 is the highest code with a case apart from 0, so any positive code that
                // passes the table lookup reaches default.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            // This case is placed out of numeric order, between -10000 and -10371, which has no
            // effect on dispatch. Zero reaches this case only if some constant's b() returns 0.
            // Otherwise the table lookup has already produced ExternalException.
            case 0: {
                // Code 0 is reported as a client internal error.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10371: {
                // -10371 and -10370 are a not-supported pair that pick up the descending code
                // order again after case 0.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10370: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10369: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10368: {
                // -10368 is server side, between the invalid-input -10369 and the invalid-input
                // run -10367 to -10363.
                return new OfflineODataServerSideErrorException(name, message);
            }
            case -10367: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10366: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10365: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10364: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10363: {
                // -10363 closes the five-code invalid-input run from -10367.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10362: {
                // -10362 is client internal, -10361 and -10360 after it are not supported, and
                // -10359 is client internal again.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10361: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10360: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10359: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10358: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10356: {
                // -10356 is a precondition failure and the -10355 right after it is not found, so
                // neighbouring codes here land in different subclasses.
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10355: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10354: {
                // -10354 through -10350 are five consecutive invalid-input codes, ending at the
                // server-side -10349.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10353: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10352: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10351: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10350: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10349: {
                return new OfflineODataServerSideErrorException(name, message);
            }
            case -10348: {
                // -10348 is client internal and comes just before the communication run that
                // starts at -10347.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            // -10347 through -10339 form the main run of communication errors. The one exception
            // is -10340, which is a server-side error.
            case -10347: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10346: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10345: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10344: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10343: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10342: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10341: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10340: {
                return new OfflineODataServerSideErrorException(name, message);
            }
            case -10339: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10338: {
                // -10338 is a precondition failure, the first code after the communication run
                // ends at -10339.
                return new OfflineODataPreconditionFailedException(name, message);
            }
            case -10337: {
                // -10337 is client internal and comes before the invalid-input codes -10336 to
                // -10333.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10336: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10335: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10334: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10333: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10331: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10330: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10329: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10328: {
                // -10328 is a single communication code between the invalid-input codes -10329 and
                // -10327.
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10327: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10326: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10325: {
                // -10325 is client internal and -10323 is not supported, just before the
                // client-internal run at -10322.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10323: {
                return new OfflineODataNotSupportedException(name, message);
            }
            // -10322 through -10318 are all client internal errors.
            case -10322: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10321: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10320: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10319: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10318: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10317: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10316: {
                // -10316 is not supported and -10314 is communication, with the invalid-input
                // codes -10317 and -10315 around them.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10315: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10314: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10313: {
                // -10313 and -10311 through -10309 all build the client-internal class.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10311: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10310: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10309: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10308: {
                // -10308 through -10306 are invalid input and lead into the precondition failure
                // at -10305.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10307: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10306: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10305: {
                return new OfflineODataPreconditionFailedException(name, message);
            }
            // -10304 and -10303 are consecutive not-found codes. A precondition failure at -10305
            // sits just before them.
            case -10304: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10303: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10302: {
                // -10302 is client internal. It comes after the not-found pair and before the
                // invalid-input codes -10301 to -10297.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10301: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10300: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10299: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10298: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10297: {
                // -10297 ends the five invalid-input codes that began at -10301.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10296: {
                // -10296 is client internal and comes just before the not-found pair -10295 and
                // -10294.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10295: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10294: {
                return new OfflineODataNotFoundException(name, message);
            }
            case -10293: {
                // -10293 is invalid input, between the not-found pair above and the communication
                // pair -10292 and -10291 below.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10292: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10291: {
                return new OfflineODataCommunicationErrorException(name, message);
            }
            case -10290: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10289: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10287: {
                // -10287 through -10283 are five consecutive invalid-input codes.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10286: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10285: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10284: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10283: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10281: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10280: {
                // -10280 is not supported, between the invalid-input codes -10281 and -10279.
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10279: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10278: {
                // -10278 is client internal and comes right before the not-supported run -10277 to
                // -10275. The -10274 after that run is client internal again.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            // -10277 through -10275 are all not-supported codes.
            case -10277: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10276: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10275: {
                return new OfflineODataNotSupportedException(name, message);
            }
            case -10274: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10273: {
                // -10273 through -10270 are invalid input, and then -10269 and -10268 are client
                // internal.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10272: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10271: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10270: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10269: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10268: {
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10267: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10266: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10265: {
                // -10267 through -10265 are invalid input, between the client-internal pair -10269
                // and -10268 and the client-internal -10264.
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10264: {
                // -10264 is client internal between invalid-input codes.
                return new OfflineODataClientInternalErrorException(name, message);
            }
            case -10263: {
                return new OfflineODataInvalidInputException(name, message);
            }
            case -10262: {
                // -10262 is the last case label. Any table code below -10481, the lowest label,
                // also reaches default.
                return new OfflineODataInvalidInputException(name, message);
            }
            // The name found in the table is dropped here. The result is indistinguishable from a
            // code missing from the table, since both yield a plain OfflineODataException named
            // ExternalException. Callers catching a specific subclass will not catch either.
            default:
                // Known codes without a dedicated mapping are reported as external exceptions.
                return new OfflineODataException(OfflineODataErrorName.ExternalException, message);
        }
    }

    /**
     * <p>
     * Delegating offline exception factory.
     * </p>
     */
    static final class a_2 extends OfflineExceptionFactory
    {
        /**
         * Factory hook that builds no exceptions itself. It reads
         * OfflineExceptionFactory.errorMapper on every call, so a mapper set later changes what it
         * returns without reinstalling the factory. If errorMapper is null, the call throws
         * NullPointerException.
         */
        @Override
        protected OfflineODataException createException(int code, String message)
        {
            // The code and message are forwarded as given. Nothing here catches exceptions, so
            // anything a() throws passes straight out of createException.
            return OfflineExceptionFactory.errorMapper.a(code, message);
        }
    }
}
