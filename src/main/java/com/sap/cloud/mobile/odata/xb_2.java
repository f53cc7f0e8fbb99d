/*
 * Wraps one queued request entity from the request queue of a t4_2 provider, reading its fields on
 * demand through the queue's property descriptors (jb_2) against the provider's store. The entity
 * (set by H) and the provider (set by I) must be in place before any getter runs, and G then fills
 * the cached method and status from the entity. Request and response bodies are decoded lazily. h
 * turns error responses into ServiceError objects, and P renders the request as ordered JSON. d
 * walks this request and, transitively, every request recorded as depending on it, handing each to
 * the store and to the provider's cleanup calls.
 */
package com.sap.cloud.mobile.odata;

import batch.Headers;
import batch.StatusMessages;
import com.sap.cloud.mobile.odata.core.b1_2;
import com.sap.cloud.mobile.odata.core.LongText;
import com.sap.cloud.mobile.odata.core.Hex;
import com.sap.cloud.mobile.odata.core.ByteArrayRequire;
import com.sap.cloud.mobile.odata.core.ByteArrayNullOrEmpty;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.IntegerBoxing;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.TextCodec;
import app.odata.csdl.CsdlContext;
import app.json.JsonArray;
import app.json.JsonObject;
import app.json.JsonString;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.json.OrderedJsonObject;
import app.json.StringToken;
import app.xml.XmlElement;
import xmlformat.XmlValueConverter;

public class xb_2
{
	/**
	 * Filled from the entity on the first j() call. It is volatile so a value cached by one thread
	 * is seen by others.
	 */
	private volatile Headers cachedHeaders = null;
	private volatile boolean e = false;
	private volatile boolean f = false;
	private volatile boolean g = false;

	private t4_2 cloudSyncProvider;
	private EntityValue dynamicRequest;
	private String m;
	private RequestMethod requestMethod;
	private RequestStatus requestStatus;
	private yb_2 i = yb_2.p1;
	private boolean j = false;
	private boolean k = false;
	private boolean l = false;

	private final RequestMethod A()
	{
		// Read through RequiredField.a with the field's name. The value is set only by J, via N.
		return (RequestMethod)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "_requestMethod", requestMethod);
	}

	private final RequestStatus B()
	{
		// Set only by K, via O, and read the same way as the request method.
		return (RequestStatus)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "_requestStatus", requestStatus);
	}

	/**
	 * Standalone descriptors built by b from a name and a q3_2 type. This class does not bind them
	 * to any entity type.
	 */
	public static final Property n = b("changeSet", q3_2.I);
	public static final Property o = b("customTag", q3_2.I);
	public static final Property p = b("firstSent", q3_2.I);
	public static final Property q = b("httpMethod", q3_2.I);
	public static final Property r = b("httpStatus", q3_2.B);
	public static final Property s = b("requestID", q3_2.G);
	public static final Property t = b("requestURL", q3_2.I);
	public static final Property u = b("uploadGroup", q3_2.I);

	/**
	 * Method-reference target that d hands to the provider so it can run itself again later.
	 */
	private void F()
	{
		d();
	}

	private static Property b(String name, a6_2 propertyType)
	{
		Property property = new Property();
		property.Y1(name);
		property.r2(propertyType);
		return property;
	}

	private static ServiceError c(String errorCode, String message)
	{
		ServiceError error = new ServiceError();
		error.g(errorCode);
		error.l(message);
		return error;
	}

	private final void L(t4_2 value)
	{
		cloudSyncProvider = value;
	}

	private final void M(Headers value)
	{
		cachedHeaders = value;
	}

	private final void N(RequestMethod value)
	{
		requestMethod = value;
	}

	private final void O(RequestStatus value)
	{
		requestStatus = value;
	}

	private final t4_2 y()
	{
		// Set by I. Every getter that reaches the queue or the store comes through here via o().
		return (t4_2)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "_cloudSyncProvider", cloudSyncProvider);
	}

	private final Headers z()
	{
		return cachedHeaders;
	}

	public boolean C()
	{
		// True for any stored code of 300 or more, which includes the unsent marker 601. h returns
		// null unless this holds.
		return x() >= 300;
	}

	/*package*/ final boolean D()
	{
		return l;
	}

	/*package*/ boolean E()
	{
		// Media create and upload requests carry binary bodies, so r() gives no text for them and
		// P emits their body as hex.
		RequestMethod requestMethod = n();
		return requestMethod == RequestMethod.CREATE_MEDIA || requestMethod == RequestMethod.UPLOAD_MEDIA || requestMethod == RequestMethod.UPLOAD_STREAM;
	}

	/*package*/ void G()
	{
		J();
		K();
	}

	/*package*/ final void H(EntityValue value)
	{
		dynamicRequest = value;
	}

	/*package*/ void I(t4_2 provider)
	{
		L(provider);
	}

	/*package*/ void J()
	{
		EntityValue request = g();
		// The stored method text in the queue's L() column becomes a RequestMethod through
		// QueryResult.b.
		N(QueryResult.b(o().R().L().e1(request)));
	}

	/*package*/ void K()
	{
		// A stored error code in 300..599 takes priority. For example, 404 gives FAILED, 200 gives
		// SENT, and 601 gives UNSENT, because 601 lies outside l()'s range.
		int statusCode = x();
		// status code 0 or 601 means the request has not been sent yet
		RequestStatus status = l() != null ? RequestStatus.FAILED : statusCode == 0 || statusCode == 601 ? RequestStatus.UNSENT : RequestStatus.SENT;
		O(status);
	}

	/*package*/ JsonObject P(boolean full, boolean includeHeaders, boolean includeBody, boolean maskAuth)
	{
		// Summary keys come first in a fixed order. With full set, dependencies, headers and
		// bodies are added.
		OrderedJsonObject json = new OrderedJsonObject();
		json.put("requestID", StringToken.of(LongText.a(q())));
		json.put("method", JsonString.of(QueryResult.a(n())));
		json.put("status", JsonString.of(nd.a(w())));
		String changeSet = e();
		if (changeSet != null)
		{
			json.putString("changeSet", changeSet);
		}
		String customTag = f();
		if (customTag != null)
		{
			json.putString("customTag", customTag);
		}
		// dependsOn lists the requests this one waits for: rows of queue.H() whose E() column
		// equals this ID, reported by their D() column. It is skipped when D() is set.
		if (full && !D())
		{
			t4_2 provider = o();
			ud store = provider.L();
			jb_2 queue = provider.R();
			JsonArray dependsOn = new JsonArray();
			EntityValueList dependencies = store.N(new DataQuery().y(queue.H()).v(queue.E().b0(q())).C0(queue.D())).h();
			int count2 = dependencies.d0();
			int i2 = 0;
			while (i2 < count2)
			{
				EntityValue dependency = dependencies.x0(i2);
				dependsOn.add(StringToken.of(LongText.a(queue.D().K0(dependency))));
				i2++;
			}
			if (!dependsOn.isEmpty())
			{
				json.put("dependsOn", dependsOn);
			}
		}
		GlobalDateTime firstSent = i();
		if (firstSent != null)
		{
			json.put("firstSent", JsonString.of(firstSent.toString()));
		}
		json.put("httpMethod", JsonString.of(k()));
		json.put("requestURL", JsonString.of(s()));
		if (full && includeHeaders)
		{
			// Masking is done on a copy, so the cached headers returned by j() keep their real
			// values. Each masked header becomes six asterisks.
			Headers headers = j().copy();
			if (maskAuth)
			{
				String mask = p2_2.G("*", 6);
				StringList headerNames = new StringList().o0("Authorization").o0("Cookie");
				int count3 = headerNames.d0();
				int i3 = 0;
				while (i3 < count3)
				{
					String name = headerNames.s0(i3);
					if (headers.containsName(name))
					{
						headers.put(name, mask);
					}
					i3++;
				}
			}
			// Headers go through their string form so they can be embedded as a JSON value.
			json.put("httpHeaders", JsonValue.parse(headers.toString()));
		}
		if (full && includeBody)
		{
			// The request content type comes from the request headers, and StringDefaults.a covers
			// a missing header.
			String contentType = StringDefaults.a(j().get("Content-Type"));
			if (D())
			{
				String data = m();
				if (data != null)
				{
					json.putString("requestText", data);
				}
			}
			else
			{
				// JSON bodies are embedded parsed, media bodies as Hex.b of the bytes, and
				// anything else as text.
				if (p2_2.j(p2_2.W(contentType), "application/json"))
				{
					String data = r();
					if (data != null)
					{
						json.put("requestBody", JsonValue.parseLenient(data));
					}
				}
				else
				{
					if (E())
					{
						byte[] data = p();
						if (data != null)
						{
							json.putString("requestData", Hex.b(data));
						}
					}
					else
					{
						String data = r();
						if (data != null)
						{
							json.putString("requestText", data);
						}
					}
				}
			}
		}
		// Only codes from 300 to 599 appear here, because l() filters out the others.
		Integer status = l();
		if (status != null)
		{
			json.put("httpStatus", StringToken.of(IntFunctions.d(IntegerBoxing.a(status))));
		}
		if (full && includeBody)
		{
			// The response type is the stored column normalised by p2_2.W. An empty result is left
			// out of the JSON.
			String contentType = StringDefaults.a(v());
			contentType = p2_2.W(contentType);
			if (contentType.length() != 0)
			{
				json.putString("responseType", contentType);
			}
			// An unsent request has no response to show. JSON bodies are parsed leniently, XML is
			// kept as text and anything else becomes hex. When D() is set, the ServiceError from h
			// is shown instead.
			if (w() != RequestStatus.UNSENT)
			{
				if (D())
				{
					ServiceError data = h();
					if (data != null)
					{
						json.put("responseBody", JsonValue.parseLenient(data.toString()));
					}
				}
				else
				{
					if (p2_2.j(contentType, "application/json"))
					{
						String data = u();
						if (data != null)
						{
							json.put("responseBody", JsonValue.parseLenient(data));
						}
					}
					else
					{
						if (p2_2.j(contentType, "application/xml"))
						{
							String data = u();
							if (data != null)
							{
								json.putString("responseText", data);
							}
						}
						else
						{
							byte[] data = t();
							if (data != null)
							{
								json.putString("responseData", Hex.b(data));
							}
						}
					}
				}
			}
		}
		return json;
	}

	public void d()
	{
		// Uses a work list that starts with this ID and grows as dependents are found, so
		// requests.d0() is read again on each pass. The processed set stops an ID that is reached
		// twice from being queued again. For example, if 7 depends on 5 and 9 depends on 7, the
		// list goes 5, then 5 7, then 5 7 9.
		t4_2 provider = o();
		ud store = provider.L();
		// When store.E0() is false, the whole walk is handed to provider.t0 as F, which calls d
		// again, and nothing is changed now.
		if (!store.E0())
		{
			xb_2 self = this;
			provider.t0(self::F);
			return;
		}
		jb_2 queue = provider.R();
		sa_2 requests = new sa_2().n0(q());
		ta_2 processed = new ta_2(1).Y(q());
		for (int index = 0; index < requests.d0(); index++)
		{
			long requestID = requests.o0(index);
			EntityValue pendingRequest = store.N(new DataQuery().y(queue.y()).v(queue.K().b0(requestID))).j();
			// An ID with no pending row is skipped, and its dependents are not looked up.
			if (pendingRequest != null)
			{
				store.J(pendingRequest);
				DataQuery query = provider.o0(pendingRequest);
				// Only when the query has M() and either L() or V() is the targeted entity fetched
				// through queue.A, flagged with B2(true) and passed back to queue.f.
				if (query.M() != null && (query.L() != null || query.V() != null))
				{
					EntityValue entityInstance = queue.A(query, b1_2.a(query.V(), -6L));
					if (entityInstance != null)
					{
						entityInstance.B2(true);
						queue.f(entityInstance, false);
					}
				}
				// Requests flagged in the queue's t() or C() column also get provider.v or
				// provider.w called with their ID.
				if (queue.t().u0(pendingRequest))
				{
					provider.v(null, requestID);
				}
				if (queue.C().u0(pendingRequest))
				{
					provider.w(requestID);
				}
				// Dependents are rows of queue.H() whose D() column equals this ID. Their E()
				// column holds the dependent request's ID.
				EntityValueList dependencies = store.N(new DataQuery().y(queue.H()).v(queue.D().b0(requestID))).h();
				int count2 = dependencies.d0();
				int i2 = 0;
				while (i2 < count2)
				{
					EntityValue dependency = dependencies.x0(i2);
					long dependencyRequestID = queue.E().K0(dependency);
					if (!processed.b0(dependencyRequestID))
					{
						requests.m0(dependencyRequestID);
						processed.W(dependencyRequestID);
					}
					i2++;
				}
			}
		}
	}

	public String e()
	{
		EntityValue request = g();
		// Change set and custom tag are nullable strings read straight from the entity, and P
		// omits them when null.
		return o().R().g().P0(request);
	}

	public String f()
	{
		EntityValue request = g();
		return o().R().h().P0(request);
	}

	/*package*/ final EntityValue g()
	{
		return (EntityValue)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "dynamicRequest", dynamicRequest);
	}

	public ServiceError h()
	{
		if (!C())
		{
			return null;
		}
		t4_2 provider = o();
		ud store = provider.L();
		jb_2 queue = provider.R();
		EntityValue request = g();
		int statusCode = x();
		// The body is decoded from the response bytes, with an absent body treated as empty. An
		// empty result falls back to the standard message for the status code.
		String body = p2_2.Z(TextCodec.d(ByteArrayNullOrEmpty.a(t())));
		if (body.length() == 0)
		{
			body = StatusMessages.forCode(statusCode);
		}
		// The declared response type defaults to text/plain and picks the parser.
		String contentType = StringDefaults.c(queue.P().P0(request), "text/plain");
		CsdlContext context = store.c();
		DataContext parserContext = new DataContext(context);
		if (p2_2.j(contentType, "application/json"))
		{
			try
			{
				return JsonValueConverter.readError(JsonValue.parse(body), parserContext);
			}
			catch (RuntimeException e)
			{
				// A parse failure is logged through provider.D() and falls through. A JSON type
				// never matches the XML test, so the plain ServiceError below is used.
				provider.D().p(CharBuffer.i("Cannot parse JSON error response: ", body), e);
			}
		}
		if (p2_2.j(contentType, "application/xml"))
		{
			try
			{
				return XmlValueConverter.readError(XmlElement.parse(body), parserContext);
			}
			catch (RuntimeException e)
			{
				provider.D().p(CharBuffer.i("Cannot parse XML error response: ", body), e);
			}
		}
		// Used for other types and for failed parses: the code is IntFunctions.d of the status and
		// the message is the body text.
		return c(IntFunctions.d(statusCode), body);
	}

	public GlobalDateTime i()
	{
		EntityValue request = g();
		return u_2.a(o().R().k().h1(request));
	}

	public Headers j()
	{
		// The result is cached on the first call, and this object does not read the stored header
		// column again.
		Headers headers = z();
		if (headers != null)
		{
			return headers;
		}
		EntityValue request = g();
		jb_2 queue = o().R();
		byte[] serializedHeaders = queue.m().M0(request);
		// No stored headers gives an empty Headers, which is still cached.
		headers = serializedHeaders == null ? new Headers() : queue.l(TextCodec.d(ByteArrayRequire.a(serializedHeaders)));
		M(headers);
		return headers;
	}

	public String k()
	{
		EntityValue request = g();
		return o().R().n().e1(request);
	}

	public Integer l()
	{
		EntityValue request = g();
		short statusCode = o().R().Q().b1(request);
		// Returns null for success codes and for any value outside 300..599, such as the 0 and 601
		// unsent markers.
		return statusCode >= 300 && statusCode <= 599 ? IntegerBoxing.c(statusCode) : null;
	}

	/*package*/ final String m()
	{
		return m;
	}

	public RequestMethod n()
	{
		return A();
	}

	/*package*/ t4_2 o()
	{
		return y();
	}

	public byte[] p()
	{
		if (D())
		{
			// When D() is set, the body is the text in m encoded by TextCodec.c. Otherwise it is
			// read through the queue's F().
			return m == null ? null : TextCodec.c(NullableString.b(m));
		}
		EntityValue request = g();
		return o().R().F(request);
	}

	public long q()
	{
		EntityValue request = g();
		return o().R().K().K0(request);
	}

	public String r()
	{
		if (D())
		{
			return m();
		}
		// Media bodies are never returned as text.
		if (E())
		{
			return null;
		}
		byte[] data = p();
		return data != null ? TextCodec.d(data) : null;
	}

	public String s()
	{
		EntityValue request = g();
		return o().R().N().e1(request);
	}

	public byte[] t()
	{
		if (D())
		{
			// When D() is set there is no stored response.
			return null;
		}
		EntityValue request = g();
		jb_2 queue = o().R();
		Property responseBody = queue.O();
		// A body already present on the entity is returned directly. Otherwise it is loaded
		// through queue.v().I0 and read, and then request.S0 is called on the property.
		if (request.w0(responseBody))
		{
			return responseBody.M0(request);
		}
		queue.v().I0(responseBody, request);
		byte[] result = responseBody.M0(request);
		request.S0(responseBody);
		return result;
	}

	@Override
	public String toString()
	{
		// Summary only, with no dependencies, headers or bodies, so the masking flag has nothing
		// to act on.
		return P(false, false, false, true).toString();
	}

	public String u()
	{
		if (D())
		{
			return null;
		}
		byte[] data = t();
		return data != null ? TextCodec.d(data) : null;
	}

	public String v()
	{
		EntityValue request = g();
		return o().R().P().P0(request);
	}

	public RequestStatus w()
	{
		return B();
	}

	/*package*/ int x()
	{
		// Returns the raw stored code, unfiltered. C and K rely on it, and l() filters it.
		EntityValue request = g();
		return o().R().Q().b1(request);
	}
}
