package com.kwai.network.core;

import java.util.Map;

// StringMapMessage 继承自 ProtoModel，保存一个字符串映射
public final class StringMapMessage extends ProtoModel {
  // 字段 stringMap 表示一个字符串映射
  public Map<String, String> stringMap;

  @Override
  public ProtoModel mergeFrom(ProtoInputStream input) throws ProtoParseException {
    // Merge loop: tag 0 ends the stream, tag 18 reads the map, and a field that cannot be skipped
    // also ends parsing.
    RequestHostInfo.MapFactory registry = RequestHostInfo.DEFAULT_MAP_FACTORY;
    while (true) {
      // 从输入流中读取标签 tag
      int tag = input.readTag();
      // 根据标签 tag 的不同数值执行不同的操作
      if (tag == 0) {
        // 如果 tag 为 0，表示到达输入流的结尾，返回
        return this;
      } else if (tag == 10) {
        // 如果 tag 为 10，跳过这部分内容
        input.skipDelimited();
      } else if (tag == 18) {
        // 如果 tag 为 18，表示字段 stringMap，使用 ProtoUtils.readMap 方法读取字段的值，并赋值给 stringMap
        this.stringMap = ProtoUtils.readMap(input, this.stringMap,
                registry, 9, 9, null, 10, 18);
      } else if (!input.skipField(tag)) {
        // 如果无法跳过该字段，跳出循环
        return this;
      }
    }
  }

  public StringMapMessage() {
    // 构造函数，调用 clear 方法进行初始化
    clear();
  }

  public StringMapMessage clear() {
    // 将 stringMap 设置为空，返回自身对象
    this.stringMap = null;
    return this;
  }
}
