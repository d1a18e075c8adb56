/*
 * Ranks ProcStat thread records by utm plus stm, so AnrOtherSampler can pick its top CPU threads;
 * one shared INSTANCE is used.
 */
package anr;

import java.util.Comparator;

import util.ProcStat;

public final class ThreadCpuTimeComparator implements Comparator {
   public static final ThreadCpuTimeComparator INSTANCE = new ThreadCpuTimeComparator();

   @Override
   public final int compare(Object first, Object second) {
      ProcStat.ThreadStat firstStat = (ProcStat.ThreadStat) first;
      ProcStat.ThreadStat secondStat = (ProcStat.ThreadStat) second;
      int ignored = AnrOtherSampler.ZERO_VALUE;
      // highest total CPU time first
      return Long.compare(secondStat.utm + secondStat.stm, firstStat.utm + firstStat.stm);
   }
}
