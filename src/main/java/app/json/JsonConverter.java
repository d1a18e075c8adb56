/*
 * Contract for converting objects to JSON text and reading typed values back.
 */
package app.json;

import java.lang.reflect.Type;

/**
 * @remieber: Json代理接口
 */
public interface JsonConverter {

  <T> T getObject(String str);

  <D> D fromJson(String str, Type type);

  String getString(String key);

  String toJson(Object data);

}
