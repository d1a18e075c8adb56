/*
 * Injects bound values into a target object through a chain with one registered injector per
 * class, from the target's class up its superclasses. run layers its arguments over this
 * injector's own bindings. inject checks that every name and type the chain needs is bound and
 * then hands the bindings to the chain, while reset calls the chain with the target alone.
 */
package app.inject2;

import com.google.common.base.Joiner;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.Set;

import app.inject.InjectorRegistry;
import app.inject.MembersInjector;
import app.inject.ResettableAction;

import yoda.inject.Bindings;

public final class Injector implements ResettableAction {

  public final Object target;

  public final Bindings bindings = new Bindings();
  public final MembersInjector chain;

  public Injector(Object target, Class<?> stopClass) {
    this.target = target;

    ImmutableList.Builder<MembersInjector> builder = ImmutableList.builder();
    // Walks upward from the target's runtime class and stops before stopClass, so stopClass and
    // its ancestors add nothing; a class with no registered injector gets EMPTY_INJECTOR.
    for (Class clazz = target.getClass(); clazz != stopClass; clazz = clazz.getSuperclass()) {
      InjectorRegistry registry = InjectorRegistry.Holder.INSTANCE.getInstance();
      MembersInjector baseInjector;
      // The registry map is shared, so each lookup holds its lock.
      synchronized (registry.injectors) {
        baseInjector = Optional.fromNullable(registry.injectors.get(clazz))
            .or(InjectorRegistry.EMPTY_INJECTOR);
      }
      builder.add(baseInjector);
    }
    chain = new CompositeHandler(builder.build());
  }

  @Override
  public void run(Object... args) {
    inject(collectParams(args));
  }

  @Override
  public void reset() {
    chain.injectMembers(target);
  }

  public void inject(Bindings bindings) {
    IllegalArgumentException exception1 = findMissing(chain.getInjectedNames(), bindings.namedBindings.keySet());
    IllegalArgumentException exception2 = findMissing(chain.getInjectedClasses(), bindings.typedBindings.keySet());
    // When both names and types are missing, a single exception carries both as suppressed
    // exceptions, so neither report is lost.
    if (exception1 != null && exception2 != null) {
      IllegalArgumentException exception =
          new IllegalArgumentException("key 和 type 注入均有异常");
      exception.addSuppressed(exception1);
      exception.addSuppressed(exception2);
      throw exception;
    }
    if (exception1 != null) {
      throw exception1;
    }
    if (exception2 != null) {
      throw exception2;
    }
    chain.injectMember(target, bindings);
  }

  public final Bindings collectParams(Object... args) {
    Bindings bindings;
    if (args != null && args.length == 1 && args[0] instanceof Bindings) {
      // A lone Bindings argument is returned as is when this injector has no bindings of its own;
      // otherwise both go into a fresh Bindings, with this.bindings merged first.
      if (this.bindings.namedBindings.isEmpty() && this.bindings.typedBindings.isEmpty()) {
        return (Bindings) args[0];
      }
      bindings = new Bindings();
      bindings.merge(this.bindings);
      bindings.merge((Bindings) args[0]);
      return bindings;
    }
    bindings = new Bindings();
    bindings.merge(this.bindings);
    if (args != null) {
      for (Object o : args) {
        // Every other argument is bound by the binder registered for its runtime class.
        yoda.inject.InjectorRegistry
            .getDefault()
            .getBinder(o.getClass())
            .bind(bindings, o);
      }
    }
    return bindings;
  }

  public final <T> IllegalArgumentException findMissing(Set<T> requiredKeys,
                                                        Set<T> existKeys) {
    // Returns the exception instead of throwing it so that inject can combine both checks;
    // required {a,b,c} with {b} bound reports a and c.
    Set<T> missingKeys = Sets.difference(requiredKeys, existKeys);
    return missingKeys.isEmpty()
        ? null :
        new IllegalArgumentException("未提供 " + target.getClass() + " 所需要的："
            + Joiner.on(",").skipNulls().join(missingKeys));
  }
}
