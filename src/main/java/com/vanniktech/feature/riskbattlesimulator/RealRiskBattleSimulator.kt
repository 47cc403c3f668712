/*
 * Simulates Risk-style dice battles using an injected Random, so a seeded instance makes the rolls
 * repeatable. attackOnce plays one round, and if that round ends the battle it adds a final entry
 * with no dice. attackEverything feeds the armies left by each last entry back into attackOnce
 * until the battle is over. simulate plays 10,000 full battles and turns the count of attacker
 * wins and the armies surviving those wins into a RiskBattleSimulationChance.
 */
package com.vanniktech.feature.riskbattlesimulator

import kotlin.math.min
import kotlin.random.Random

internal class RealRiskBattleSimulator(
  private val random: Random = Random,
) : RiskBattleSimulator {
  override fun attackOnce(
    attacker: Int,
    defender: Int,
    optimalDefending: Boolean,
  ): List<RiskBattleSimulationResult> {
    // One army stays behind and at most three dice are rolled, so attacker 2 rolls 1 die and
    // attacker 5 rolls 3; canAttack reports whether attacker is above one.
    val attackerDicesCount = min(attacker - 1, 3)
    val attackerDices = Array(attackerDicesCount) { Dice.values().random(random) }
      .sortedDescending()

    // With optimal defending against two or more attacker dice, two dice are used only when the
    // attacker's second-highest die is THREE or lower; attacker 6,5,2 faces one die.
    val defenderDicesCount = if (defender == 1) {
      1
    } else if (attackerDicesCount == 1) {
      min(defender, 2)
    } else if (!optimalDefending) {
      min(defender, 2)
    } else if (attackerDices[1] <= Dice.THREE) {
      2
    } else {
      1
    }

    val defenderDices = Array(defenderDicesCount) { Dice.values().random(random) }
      .sortedDescending()

    // Compares the highest dice pairwise, only as many pairs as the smaller hand has, and ties go
    // to the defender; attacker 6,4 against 5,4 yields (1,1).
    var (attackerRemaining, defenderRemaining) = attackerDices.take(defenderDices.size)
      .mapIndexed { index, it ->
        if (it > defenderDices[index]) {
          0 to 1
        } else {
          1 to 0
        }
      }
      .fold(0 to 0) { acc, it ->
        acc.first + it.first to acc.second + it.second
      }

    // These values were loss counts until this point; they now become the armies remaining.
    attackerRemaining = attacker - attackerRemaining
    defenderRemaining = defender - defenderRemaining

    return listOf(
      RiskBattleSimulationResult(
        attackerBefore = attacker,
        attackerAfter = attackerRemaining,
        attackerDices = attackerDices,
        defenderBefore = defender,
        defenderAfter = defenderRemaining,
        defenderDices = defenderDices,
      ),
    ).flatMap {
      // A non-null summary means this round ended the battle.
      val summary = it.summary()
      if (summary == null) {
        listOf(it)
      } else {
        listOf(
          it,
          // Final entry without dices holding the remaining armies.
          RiskBattleSimulationResult(
            attackerBefore = summary.attackerRemaining,
            attackerAfter = summary.attackerRemaining,
            attackerDices = emptyList(),
            defenderBefore = summary.defenderRemaining,
            defenderAfter = summary.defenderRemaining,
            defenderDices = emptyList(),
          ),
        )
      }
    }
  }

  override fun attackEverything(
    attacker: Int,
    defender: Int,
    optimalDefending: Boolean,
  ): List<RiskBattleSimulationResult> = attackOnce(attacker, defender, optimalDefending)
    .toMutableList()
    .also {
      var last = it.last()
      // The battle's final entry keeps the after values, so this loop stops once attacker reaches
      // 1 or defender reaches 0, and every round removes at least one army.
      while (last.attackerAfter > 1 && last.defenderAfter > 0) {
        it.addAll(
          attackOnce(
            last.attackerAfter,
            last.defenderAfter,
            optimalDefending,
          ).also { last = it.last() },
        )
      }
    }
    .toList()

  override fun simulate(
    attacker: Int,
    defender: Int,
    optimalDefending: Boolean,
  ): RiskBattleSimulationChance {
    var total = 0
    var attackerWon = 0
    var averageAttackersSurvived = 0

    repeat(10_000) {
      // This holds because attackerAfter never drops below 1, defenderAfter never drops below 0,
      // and the loop ends only at one of those values.
      val summary = requireNotNull(
        attackEverything(
          attacker = attacker,
          defender = defender,
          optimalDefending = optimalDefending,
        ).last().summary(),
      )

      total++
      attackerWon += if (summary.attackerWon) 1 else 0
      if (summary.attackerWon) {
        // Survivors are summed over wins only, so wins with 4, 5 and 6 armies average 5.0.
        averageAttackersSurvived += summary.attackerRemaining
      }
    }

    return RiskBattleSimulationChance(
      total = total,
      attackerWon = attackerWon,
      averageAttackersSurvived = if (attackerWon == 0) 0.0 else (averageAttackersSurvived.toDouble() / attackerWon).round(2),
    ).freeze()
  }

  override fun canAttack(attacker: Int, defender: Int): Boolean =
    attacker > 1 && defender > 0
}
