/*
 * Translates between RequestMethod constants and their camel-case names in both directions. toName
 * maps eleven constants to names and returns unknown for any other constant. fromName maps the
 * same eleven names back, also accepts afterCreate and afterUpdate as aliases, and returns UNKNOWN
 * for anything unmatched. Adding a constant means updating both switches.
 */
package com.sap.cloud.mobile.odata;

abstract class RequestMethodNames {
	public static String toName(RequestMethod value) {
		String answer = "unknown";
		// A switch on a null enum throws NullPointerException, so value must be non-null.
		switch (value) {
			case CREATE_ENTITY: 
				answer = "createEntity";
				break;
			case UPDATE_ENTITY: 
				answer = "updateEntity";
				break;
			case DELETE_ENTITY: 
				answer = "deleteEntity";
				break;
			case CREATE_LINK: 
				answer = "createLink";
				break;
			case DELETE_LINK: 
				answer = "deleteLink";
				break;
			case UPDATE_LINK: 
				answer = "updateLink";
				break;
			case CREATE_MEDIA: 
				answer = "createMedia";
				break;
			case UPLOAD_MEDIA: 
				answer = "uploadMedia";
				break;
			case DELETE_STREAM: 
				answer = "deleteStream";
				break;
			case UPLOAD_STREAM: 
				answer = "uploadStream";
				break;
			case INVOKE_ACTION: 
				answer = "invokeAction";
				break;
			
		}
		return answer;
	}
	public static RequestMethod fromName(String value) {
		RequestMethod answer = RequestMethod.UNKNOWN;	
		// A switch on a null String also throws NullPointerException. Matching is case-sensitive,
		// so CreateEntity yields UNKNOWN.
		switch(value) {
			// Both afterCreate and createEntity parse to CREATE_ENTITY, while
			// toName(CREATE_ENTITY) gives only createEntity, so the mapping is not one to one.
			case "afterCreate": 
				answer = RequestMethod.CREATE_ENTITY;
				break;
			case "afterUpdate": 
				answer = RequestMethod.UPDATE_ENTITY;
				break;
			case "createEntity": 
				answer = RequestMethod.CREATE_ENTITY;
				break;
			case "updateEntity": 
				answer = RequestMethod.UPDATE_ENTITY;
				break;
			case "deleteEntity": 
				answer = RequestMethod.DELETE_ENTITY;
				break;
			case "createLink": 
				answer = RequestMethod.CREATE_LINK;
				break;
			case "deleteLink": 
				answer = RequestMethod.DELETE_LINK;
				break;
			case "updateLink": 
				answer = RequestMethod.UPDATE_LINK;
				break;
			case "createMedia": 
				answer = RequestMethod.CREATE_MEDIA;
				break;
			case "uploadMedia": 
				answer = RequestMethod.UPLOAD_MEDIA;
				break;
			case "deleteStream": 
				answer = RequestMethod.DELETE_STREAM;
				break;
			case "uploadStream": 
				answer = RequestMethod.UPLOAD_STREAM;
				break;
			case "invokeAction": 
				answer = RequestMethod.INVOKE_ACTION;
				break;
			
		}
		return answer;
	}
}
