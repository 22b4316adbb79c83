/*
 * Fetches an XML response over HTTP and reads text values out of it with the W3C DOM API.
 * getXmlFromUrl posts to a URL and returns the response body as a string, getDomElement parses
 * that string into a Document, and getValue finds the first element with a given tag under an
 * element and passes it to getElementValue, which returns its first text child. Log tags and the
 * fallback result come from decrypt, which turns a small numeric code into a string by XOR over a
 * byte table. The static counters, paddingList and paddingValues are shared by every instance and
 * by decrypt, and every loop block that uses them runs only when paddingValues is non-null.
 */
package com.ads;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlHttpParser {
	
	// Padding state touched by the filler loops below
	static int outerIndex = 0;
	/**
	 * Static, so one set of counters is shared by every instance, every thread and the static
	 * decrypt; each loop block resets the counter it drives to zero when it starts.
	 */
	static int middleIndex = 0;
	static int innerIndex = 0;
	/**
	 * Read and written only by index inside the guarded loop blocks, which run only once
	 * paddingValues is non-null.
	 */
	static List<String> paddingList = null;
	static int[] paddingValues = null;
	
	public XmlHttpParser() {
	}
	
	// Getting XML from URL making HTTP request
	public String getXmlFromUrl(String url) {
		// Stays null when any of the caught exceptions is thrown, so callers see null rather than
		// an exception for encoding, protocol or I/O failures.
		String xml = null;

		// request method is POST
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			// The POST carries no body and no extra headers, so the URL alone selects the
			// response.
			HttpPost httpPost = new HttpPost(url);

			// Blocks the calling thread until the server answers.
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			// Reads the whole body into memory; the charset comes from the response's Content-Type
			// and falls back to ISO-8859-1 when none is given.
			xml = EntityUtils.toString(httpEntity);

		} catch (UnsupportedEncodingException e) {
			// Failures are only printed to the stack trace, and control still reaches the finally
			// block and the return of the still-null xml.
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Each call has its own client, so its connections are closed here.
			httpClient.getConnectionManager().shutdown();
		}
		// return XML
		return xml;
	}

	public Document getDomElement(String xml) {
		// Null is returned on any parse failure, each case logged under its own tag from decrypt.
		Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Entity references are left unexpanded, and the two features below stop external general
		// and parameter entities from being fetched, so a DTD in the response cannot pull outside
		// files or URLs into the document.
		dbf.setExpandEntityReferences(false);
		try {
			// setFeature throws ParserConfigurationException when the underlying parser lacks a
			// feature; that is swallowed so parsing still goes ahead with whichever settings were
			// accepted.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the parser may not support these features; parse anyway
		}

		try {

			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			// Wrapping the string in a StringReader makes the parser read characters directly, so
			// an encoding declared in the XML prologue does not change how the text is decoded.
			is.setCharacterStream(new StringReader(xml));
			doc = db.parse(is);

		} catch (ParserConfigurationException e) {
			// Codes 492, 524 and 556 yield the tags for configuration, SAX and I/O failures
			// respectively; the logged message is the exception's own.
			Log.e(decrypt(492), e.getMessage());
			return null;
		} catch (SAXException e) {
			Log.e(decrypt(524), e.getMessage());
			return null;
		} catch (IOException e) {
			Log.e(decrypt(556), e.getMessage());
			return null;
		}
		// return DOM
		return doc;
	}

	/** Getting node value
	  * @param elem element
	  */
	public final String getElementValue(Node elem) {
		// Returns the value of the first TEXT_NODE child of elem; element, comment and CDATA
		// children are passed over because their node types differ. For <a><!--c-->x<b/>y</a> the
		// comment is skipped and "x" is returned, not "xy". A null elem, an elem with no children,
		// or one with no text child all end at decrypt(700).
		Node child;
		// Runs only when paddingValues is set; the value this method returns comes from the child
		// walk further down, not from paddingList. The same guarded block repeats several times
		// below with different constants.
		if (paddingValues != null) {
			for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
	            try {
	                paddingList.set(364315434, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 364315434);
	            } catch(Exception e) {
	            }
				for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
					paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[364315434]+364315434);
					for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
			            try {
			                if (innerIndex == 0) {
			                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
			                } else {
			                    paddingList.set(innerIndex, paddingList.get(364315434) + middleIndex);
			                }
			            } catch(Exception e) {
			            }
						innerIndex++;
					}
				}
             }
		}
		
		
		if (paddingValues != null) {
			for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
	            try {
	                paddingList.set(364315434, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 364315434);
	            } catch(Exception e) {
	            }
				for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
					paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[364315434]+364315434);
					for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
			            try {
			                if (innerIndex == 0) {
			                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
			                } else {
			                    paddingList.set(innerIndex, paddingList.get(364315434) + middleIndex);
			                }
			            } catch(Exception e) {
			            }
						innerIndex++;
					}
				}
             }
		}
		
		
		// A null elem arrives from getValue when no element matched the tag, and goes straight to
		// the fallback return.
		if (elem != null) {
			
			if (paddingValues != null) {
				for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
		            try {
		                paddingList.set(966755950, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 966755950);
		            } catch(Exception e) {
		            }
					for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
						paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[966755950]+966755950);
						for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
				            try {
				                if (innerIndex == 0) {
				                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
				                } else {
				                    paddingList.set(innerIndex, paddingList.get(966755950) + middleIndex);
				                }
				            } catch(Exception e) {
				            }
							innerIndex++;
						}
					}
	             }
			}
			
			
			if (paddingValues != null) {
				for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
		            try {
		                paddingList.set(966755950, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 966755950);
		            } catch(Exception e) {
		            }
					for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
						paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[966755950]+966755950);
						for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
				            try {
				                if (innerIndex == 0) {
				                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
				                } else {
				                    paddingList.set(innerIndex, paddingList.get(966755950) + middleIndex);
				                }
				            } catch(Exception e) {
				            }
							innerIndex++;
						}
					}
	             }
			}
			
			
			if (elem.hasChildNodes()) {
				
				if (paddingValues != null) {
					for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
			            try {
			                paddingList.set(1284300541, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 1284300541);
			            } catch(Exception e) {
			            }
						for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
							paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[1284300541]+1284300541);
							for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
					            try {
					                if (innerIndex == 0) {
					                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
					                } else {
					                    paddingList.set(innerIndex, paddingList.get(1284300541) + middleIndex);
					                }
					            } catch(Exception e) {
					            }
								innerIndex++;
							}
						}
		             }
				}
				
				
				if (paddingValues != null) {
					for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
			            try {
			                paddingList.set(1284300541, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 1284300541);
			            } catch(Exception e) {
			            }
						for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
							paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[1284300541]+1284300541);
							for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
					            try {
					                if (innerIndex == 0) {
					                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
					                } else {
					                    paddingList.set(innerIndex, paddingList.get(1284300541) + middleIndex);
					                }
					            } catch(Exception e) {
					            }
								innerIndex++;
							}
						}
		             }
				}
				
				
				// Children are walked in document order, and the loop ends at the first text child
				// it meets.
				for (child = elem.getFirstChild(); child != null; child = child
						.getNextSibling()) {
					
					if (paddingValues != null) {
						for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
				            try {
				                paddingList.set(1704035919, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 1704035919);
				            } catch(Exception e) {
				            }
							for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
								paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[1704035919]+1704035919);
								for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
						            try {
						                if (innerIndex == 0) {
						                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
						                } else {
						                    paddingList.set(innerIndex, paddingList.get(1704035919) + middleIndex);
						                }
						            } catch(Exception e) {
						            }
									innerIndex++;
								}
							}
			             }
					}
					
					
					if (paddingValues != null) {
						for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
				            try {
				                paddingList.set(1704035919, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 1704035919);
				            } catch(Exception e) {
				            }
							for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
								paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[1704035919]+1704035919);
								for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
						            try {
						                if (innerIndex == 0) {
						                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
						                } else {
						                    paddingList.set(innerIndex, paddingList.get(1704035919) + middleIndex);
						                }
						            } catch(Exception e) {
						            }
									innerIndex++;
								}
							}
			             }
					}
					
					
					// Whitespace between tags is also a text node, so an element whose first child
					// is indentation returns that whitespace rather than text nested deeper.
					if (child.getNodeType() == Node.TEXT_NODE) {
						return child.getNodeValue();
					}
				}
			}
		}
		// Reached for a null elem, an elem without children, or one with no text child; code 700
		// maps to a zero-length byte table in decrypt.
		return decrypt(700);
	}

	/**
	 * Getting node value
	 * 
	 * @param item
	 *            element
	 * @param str
	 *            tag name
	 *            */
	 
	 public String getValue(Element item, String str) {
		// getElementsByTagName searches every descendant of item in document order, not only
		// direct children; item(0) is null when nothing matches, and getElementValue handles that
		// null.
		NodeList n = item.getElementsByTagName(str);
		return this.getElementValue(n.item(0));
	}
	
	 // Decodes a string constant by XOR-ing its bytes with the given code
	 static String decrypt(int pwReqCode) {
		 // Picks a byte table by code and XORs each byte with the code cast to byte, so only the
		 // code's low 8 bits count: 492 acts as 492 − 256 = 236, 524 as 524 − 512 = 12, 556 as 556
		 // − 512 = 44 and 700 as 700 − 512 = 188. Codes without a table, and any exception while
		 // building the string, return null.
		 try {

				// Code -1 selects no table and falls through to the null return, like every other
				// code not listed below.
				if (pwReqCode == -1) {
					
					if (pwReqCode == -2) {

						if (paddingValues != null) {
							for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
					            try {
					                paddingList.set(407981545, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 407981545);
					            } catch(Exception e) {
					            }
								for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
									paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[407981545]+407981545);
									for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
							            try {
							                if (innerIndex == 0) {
							                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
							                } else {
							                    paddingList.set(innerIndex, paddingList.get(407981545) + middleIndex);
							                }
							            } catch(Exception e) {
							            }
										innerIndex++;
									}
								}
				             }
						}

					
					} else if (pwReqCode == -3) {

						if (paddingValues != null) {
							for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
					            try {
					                paddingList.set(407981545, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 407981545);
					            } catch(Exception e) {
					            }
								for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
									paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[407981545]+407981545);
									for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
							            try {
							                if (innerIndex == 0) {
							                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
							                } else {
							                    paddingList.set(innerIndex, paddingList.get(407981545) + middleIndex);
							                }
							            } catch(Exception e) {
							            }
										innerIndex++;
									}
								}
				             }
						}

					} else if (pwReqCode == -4) {

						if (paddingValues != null) {
							for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
					            try {
					                paddingList.set(407981545, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 407981545);
					            } catch(Exception e) {
					            }
								for (middleIndex = 0; middleIndex < paddingList.size(); middleIndex++) {
									paddingList.set(middleIndex, paddingList.get(paddingList.size() - middleIndex)+paddingValues[407981545]+407981545);
									for (innerIndex = 0; innerIndex < outerIndex+middleIndex; innerIndex++) {
							            try {
							                if (innerIndex == 0) {
							                    paddingList.set(innerIndex, paddingList.get(0) + outerIndex);
							                } else {
							                    paddingList.set(innerIndex, paddingList.get(407981545) + middleIndex);
							                }
							            } catch(Exception e) {
							            }
										innerIndex++;
									}
								}
				             }
						}

					}
					
				} else if (pwReqCode == 492) {
					// Bytes are XORed in place and then read as UTF-8; a sequence that is not
					// valid UTF-8 becomes U+FFFD in the string rather than throwing.
					byte[] b = {(byte)169,(byte)158,(byte)158,(byte)131,(byte)158,(byte)214,(byte)204};
						
						for(int i=0;i<b.length;i++)
							b[i] = (byte) (b[i] ^ pwReqCode);
						return new String(b, "UTF-8");
					
				} else if (pwReqCode == 524) {
					byte[] b = {(byte)73,(byte)126,(byte)126,(byte)99,(byte)126,(byte)54,(byte)44};
					for(int i=0;i<b.length;i++)
						b[i] = (byte) (b[i] ^ pwReqCode);
					return new String(b, "UTF-8");
				} else if (pwReqCode == 556) {
					byte[] b = {(byte)105,(byte)94,(byte)94,(byte)67,(byte)94,(byte)22,(byte)12};
					for(int i=0;i<b.length;i++)
						b[i] = (byte) (b[i] ^ pwReqCode);
					return new String(b, "UTF-8");
				} else if (pwReqCode == 700) {
					// The table is empty, so the XOR loop body never runs.
					byte[] b = {};
					for(int i=0;i<b.length;i++)
						b[i] = (byte) (b[i] ^ pwReqCode);
					return new String(b, "UTF-8");
				}
			} catch (Exception e) {

			}
			// Also reached when building a string throws, since every exception is swallowed by
			// the catch above.
			return null;
	}

	
}
