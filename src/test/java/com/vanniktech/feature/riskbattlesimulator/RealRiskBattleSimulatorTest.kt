/*
 * Tests RealRiskBattleSimulator with scripted dice. It covers how many dice each side rolls, how
 * the highest dice are paired, when optimal defending rolls a second die, how a battle ends and
 * how chances are counted. Faces hands out fixed faces through nextInt, so each round's outcome is
 * known in advance.
 */
package com.vanniktech.feature.riskbattlesimulator

import com.vanniktech.feature.riskbattlesimulator.Dice.FIVE
import com.vanniktech.feature.riskbattlesimulator.Dice.FOUR
import com.vanniktech.feature.riskbattlesimulator.Dice.ONE
import com.vanniktech.feature.riskbattlesimulator.Dice.SIX
import com.vanniktech.feature.riskbattlesimulator.Dice.THREE
import com.vanniktech.feature.riskbattlesimulator.Dice.TWO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.random.Random

class RealRiskBattleSimulatorTest {
  /** Rolls the given faces in order: the attacker's dice first, then the defender's. */
  private class Faces(vararg faces: Int) : Random() {
    /**
     * Faces are used in order. Asking for more than were given makes the iterator throw.
     */
    private val faces = faces.iterator()
    /**
     * Any roll that doesn't go through nextInt(until) fails the test at once.
     */
    override fun nextBits(bitCount: Int) = error("not rolled through nextBits")
    /**
     * Returns the face minus one, so it acts as a 0-based index below until.
     */
    override fun nextInt(until: Int) = faces.next() - 1
  }

  /**
   * Keeps only the first entry that attackOnce returns.
   */
  private fun round(attacker: Int, defender: Int, optimalDefending: Boolean, vararg faces: Int) =
    RealRiskBattleSimulator(Faces(*faces)).attackOnce(attacker, defender, optimalDefending).first()

  @Test fun diceCountsFollowTheArmies() {
    // Real random dice are enough here, since only the dice counts are checked.
    val counts = listOf(2 to 5, 3 to 5, 10 to 1, 10 to 5).map { (attacker, defender) ->
      RealRiskBattleSimulator().attackOnce(attacker, defender, false).first().let { it.attackerDices.size to it.defenderDices.size }
    }
    // The attacker rolls one die fewer than its armies, at most three: 2 gives 1, 3 gives 2, 10
    // gives 3. The defender rolls one die per army, at most two: 5 gives 2, 1 gives 1.
    assertEquals(listOf(1 to 2, 2 to 2, 3 to 1, 3 to 2), counts)
  }

  @Test fun highestDiceMeetAndTiesGoToTheDefender() {
    // The attacker rolls 3, 6, 3 and the defender 2, 6. Sorted high to low, 6 meets 6, a tie the
    // defender wins, and 3 meets 2, which the attacker wins, so each side loses one army.
    val result = round(10, 5, false, 3, 6, 3, 2, 6)
    assertEquals(listOf(SIX, THREE, THREE), result.attackerDices)
    assertEquals(listOf(SIX, TWO), result.defenderDices)
    assertEquals(9 to 4, result.attackerAfter to result.defenderAfter)
    // The losses come as text with a minus sign.
    assertEquals("-1" to "-1", result.attackerLost to result.defenderLost)
  }

  @Test fun optimalDefendingRollsTwoDiceOnlyAgainstALowSecondDie() {
    // With optimal defending, the attacker's 6, 3, 1 leave a second die of 3, so the defender
    // rolls two dice.
    assertEquals(listOf(ONE, ONE), round(10, 5, true, 6, 3, 1, 1, 1).defenderDices)
    // With 6, 4, 1 the second die is 4, so the defender rolls only one die.
    assertEquals(listOf(ONE), round(10, 5, true, 6, 4, 1, 1).defenderDices)
    // Without optimal defending the defender rolls two dice against the same 6, 4, 1.
    assertEquals(listOf(ONE, ONE), round(10, 5, false, 6, 4, 1, 1, 1).defenderDices)
    // A single defending army rolls one die, even against a low second die.
    assertEquals(listOf(ONE), round(10, 1, true, 6, 3, 1, 1).defenderDices)
  }

  @Test fun aBattleEndsWithASummaryAndAnEntryWithoutDice() {
    // With 2 against 1, each side rolls one die: FIVE beats FOUR, the defender drops to 0 and the
    // battle ends after one round.
    val results = RealRiskBattleSimulator(Faces(FIVE.asInt(), FOUR.asInt())).attackOnce(2, 1, false)
    // One round, then a closing entry that carries the summary.
    assertEquals(2, results.size)
    assertTrue(results.first().showDiff())
    assertEquals(RiskBattleSimulationSummary(attackerWon = true, attackerRemaining = 2, defenderRemaining = 0), results.last().summary())
    // The closing entry has no dice and shows no difference.
    assertTrue(results.last().attackerDices.isEmpty() && !results.last().showDiff())

    // A fixed seed makes the whole battle repeatable.
    val battle = RealRiskBattleSimulator(Random(7)).attackEverything(20, 20, true)
    val summary = battle.last().summary()!!
    assertTrue(summary.attackerRemaining == 1 || summary.defenderRemaining == 0)
    // No entry before the last two carries a summary.
    assertTrue(battle.dropLast(2).all { it.summary() == null })
    // Each entry starts with the armies the previous entry ended with.
    battle.zipWithNext().forEach { (previous, next) -> assertEquals(previous.attackerAfter to previous.defenderAfter, next.attackerBefore to next.defenderBefore) }
  }

  @Test fun chancesAreCountedOverTenThousandBattles() {
    val chance = RealRiskBattleSimulator(Random(1)).simulate(3, 2, false)
    assertEquals(10_000, chance.total)
    assertEquals(chance.total, chance.attackerWon + chance.defenderWon)
    // chanceToWin is the share of wins as a percentage rounded to two places. Over 10,000 battles
    // that is wins divided by 100, so 6,512 wins give 65.12.
    assertEquals((chance.attackerWon / 100.0).round(2), chance.chanceToWin, 0.0)
    assertTrue(chance.averageAttackersSurvived in 2.0..3.0)
    assertEquals(0.0, RealRiskBattleSimulator(Random(1)).simulate(2, 50, false).averageAttackersSurvived, 0.0) // never won

    // 2 wins out of 3 is 66.666…, which rounds to 66.67, so chanceToWin divides by total rather
    // than assuming 10,000.
    assertEquals(66.67, RiskBattleSimulationChance(total = 3, attackerWon = 2, averageAttackersSurvived = 0.0).chanceToWin, 0.0)
  }
}
