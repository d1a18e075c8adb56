/*
 * Fans every MembersInjector call out to its handlers in list order. The name and class queries
 * return the union of all handlers' results.
 */
package app.inject2;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

import app.inject.MembersInjector;

public class CompositeHandler implements MembersInjector {

  public final ImmutableList<MembersInjector> handlers;

  public CompositeHandler(
      ImmutableList<MembersInjector> handlers) {
    this.handlers = handlers;
  }

  @Override
  public void injectMembers(Object target) {
    // Order follows the list. Injector builds it with the target's own class first and its
    // superclasses after.
    for (MembersInjector handler : handlers) {
      handler.injectMembers(target);
    }
  }

  @Override
  public void injectMember(Object target, Object bindings) {
    for (MembersInjector handler : handlers) {
      handler.injectMember(target, bindings);
    }
  }

  @Override
  public Set<String> getInjectedNames() {
    // A new set is built on each call, so duplicates across handlers collapse. An empty handler
    // list gives empty sets and injections that do nothing.
    Set<String> keys = new HashSet<>();
    for (MembersInjector handler : handlers) {
      keys.addAll(handler.getInjectedNames());
    }
    return keys;
  }

  @Override
  public Set<Class> getInjectedClasses() {
    Set<Class> classes = new HashSet<>();
    for (MembersInjector handler : handlers) {
      classes.addAll(handler.getInjectedClasses());
    }
    return classes;
  }

}
